/*
 * Shows a success tip for 1500 ms saying the images were saved.
 */
package com.bl.aisphhcz.utils

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog

fun showImagesSavedToast(){
    TipDialog.show(
        "图片已保存到相册",
        WaitDialog.TYPE.SUCCESS,
        1500L
    )
}
