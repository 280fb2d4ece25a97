package com.bl.aisphhcz.widget.colorpicker;

import com.bl.aisphhcz.ui.dialog.ColorPickerDialog;

/**
 * Callbacks of ColorPickerDialog: every touch on the hue strip, plate or alpha strip reports the
 * colour being picked, the confirm button the chosen colour and the close button a cancel.
 */
public interface ColorPickerListener {

    void onColorChanged(ColorPickerDialog dialog, int color);

    void onColorSelected(ColorPickerDialog dialog, int color);

    void onCancel(ColorPickerDialog dialog);
}
