/*
 * Swaps its parent's text field and Browse button for one radio button per value, so the row
 * switches the preference's value between on and off.
 */
package org.omg.lifl.eclipse.plugin.project.utils.SWT;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * A DirectoryChooserCheckTextSetter row that offers "on" and "off" instead
 * of a text field.
 */
public class DirectoryChooserCheckRadioButtonSetter extends
		DirectoryChooserCheckTextSetter {

	private static final String[] values = { "on", "off" };

	public DirectoryChooserCheckRadioButtonSetter(Composite parent,
			SetterGroupPreference preference) {
		super(parent, preference);
	}

	/**
	 * Called from the superclass constructor, where row and preference are already set; the static
	 * values array is ready by then.
	 */
	protected void createValueSetter() {
		for (int i = 0; i < values.length; i++) {
			final Button radio = new Button(row, SWT.RADIO);
			radio.setText(values[i]);
			// A value that matches neither string leaves both buttons unselected.
			radio.setSelection(values[i].equals(preference.get_Name()));
			radio.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event e) {
					// SWT also sends Selection to a radio button that is losing its selection, so
					// only the newly selected one writes its text.
					if (radio.getSelection())
						preference.set_Name(radio.getText());
				}
			});
		}
	}

}
