/*
 * Turns a permission entry into one line: a dash, a space, then its description.
 */
package com.bl.aisphhcz.utils

object PermissionDescriptionFormatter2 : (PermissionHelper.PermissionInfo) -> CharSequence {
    override fun invoke(info: PermissionHelper.PermissionInfo): CharSequence =
        "- ${info.description}"
}
