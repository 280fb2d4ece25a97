/*
 * Binds a custom dialog layout that shows a permission explanation, then immediately requests the
 * listed permissions through XXPermissions on behalf of a Fragment. The result callback dismisses
 * the dialog before acting on the outcome. A full grant runs onGranted, and a partial grant or a
 * plain denial runs the optional onDenied. A permanent denial shows a non-cancelable message
 * dialog whose OK button opens the system permission page for the denied permissions.
 */
package com.bl.aisphhcz.utils

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bl.painting.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.DialogX

class FragmentDescriptionBindView(
    private val description: String,
    private val permissions: List<PermissionHelper.PermissionInfo>,
    private val fragment: Fragment,
    private val onGranted: () -> Unit,
    private val onDenied: (() -> Unit)?,
    layoutId: Int,
) :
    OnBindView<CustomDialog>(layoutId) {
    override fun onBind(dialog: CustomDialog?, v: View?) {
        if (v != null) {
            // Throws if the layout given as layoutId lacks a TextView with id tvDes.
            v.findViewById<TextView>(R.id.tvDes)!!.text = description
            val permissionNames = permissions.map { it.permission }
            XXPermissions.with(fragment).permission(
                *permissionNames.toTypedArray()
            ).request(object : OnPermissionCallback {
                override fun onGranted(granted: MutableList<String>, all: Boolean) {
                    dialog?.dismiss()
                    // all being false means only part of the request was granted, which is handled
                    // the same as a denial.
                    if (all) {
                        onGranted.invoke()
                    } else {
                        onDenied?.invoke()
                    }
                }

                override fun onDenied(denied: MutableList<String>, never: Boolean) {
                    dialog?.dismiss()
                    // A permanent denial skips onDenied; requireContext below throws if the
                    // fragment is no longer attached when this branch runs.
                    if (never) {
                        // Permanently denied: offer to open the permission settings
                        MessageDialog.build().setTitle("权限被拒绝").setMessage(
                            "您已拒绝必要权限且选择“不再询问”，请前往系统设置手动开启。\n\n" + description
                        )
                            .setCancelButton("取消")
                            .setOkButton("去设置")
                            .setCancelable(false)
                            .setMaskColor(ContextCompat.getColor(fragment.requireContext(), R.color.transparent))
                            .setDialogImplMode(DialogX.IMPL_MODE.WINDOW)
                            .show()
                            .setOkButtonClickListener { _, _ ->
                                XXPermissions.startPermissionActivity(fragment, denied)
                                // Returning false lets DialogX dismiss the message dialog once the
                                // settings page is started.
                                false
                            }
                    } else {
                        onDenied?.invoke()
                    }
                }
            })
        }
    }
}
