/*
 * Binds a custom dialog layout that shows a permission explanation, then requests the listed
 * permissions through XXPermissions from a Context as soon as the layout is bound. The result
 * callback dismisses the dialog before acting on the outcome. A full grant runs onGranted, and a
 * partial grant or an ordinary denial runs the optional onDenied. A permanent denial instead shows
 * a message dialog that offers the system permission page.
 */
package com.bl.aisphhcz.utils

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bl.painting.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.DialogX

class DescriptionBindView(
    private val description: String,
    private val permissions: List<PermissionHelper.PermissionInfo>,
    private val context: Context,
    private val onGranted: () -> Unit,
    private val onDenied: (() -> Unit)?,
    layoutId: Int,
) :
    OnBindView<CustomDialog>(layoutId) {
    override fun onBind(dialog: CustomDialog?, v: View?) {
        if (v != null) {
            // The layout given as layoutId must contain a TextView with id tvDes, or the non-null
            // assertion throws.
            v.findViewById<TextView>(R.id.tvDes)!!.text = description
            val permissionNames = permissions.map { it.permission }
            XXPermissions.with(context).permission(
                *permissionNames.toTypedArray()
            ).request(object : OnPermissionCallback {
                override fun onGranted(granted: MutableList<String>, all: Boolean) {
                    dialog?.dismiss()
                    // all is false when only some of the requested permissions were granted, and
                    // that case is treated as a denial here.
                    if (all) {
                        onGranted.invoke()
                    } else {
                        onDenied?.invoke()
                    }
                }
                override fun onDenied(denied: MutableList<String>, never: Boolean) {
                    dialog?.dismiss()
                    // never marks a permanent denial, so onDenied is skipped on this path and the
                    // user is pointed to settings instead.
                    if (never) {
                        // Permanently denied: offer to open the permission settings
                        MessageDialog.build().setTitle("权限被拒绝").setMessage(
                            "您已拒绝必要权限且选择“不再询问”，请前往系统设置手动开启。\n\n" + description
                        )
                            .setCancelButton("取消")
                            .setOkButton("去设置")
                            .setCancelable(false)
                            .setMaskColor(ContextCompat.getColor(context, R.color.transparent))
                            .setDialogImplMode(DialogX.IMPL_MODE.WINDOW)
                            .show()
                            .setOkButtonClickListener { _, _ ->
                                XXPermissions.startPermissionActivity(context, denied)
                                // Returning false lets DialogX close the message dialog after the
                                // settings page is launched.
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
