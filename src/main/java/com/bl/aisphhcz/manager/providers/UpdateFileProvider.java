/*
 * Subclasses androidx FileProvider without adding or overriding anything.
 */
package com.bl.aisphhcz.manager.providers;

import androidx.core.content.FileProvider;

public class UpdateFileProvider extends FileProvider {
}
