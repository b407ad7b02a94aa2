package org.omg.lifl.eclipse.plugin.project.utils.SWT;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.omg.lifl.eclipse.plugin.project.OpenCCM.utils.ProjectMessages;

/**
 * One row in the parent: the preference's label, a text field holding its
 * value and a Browse button. Every edit is written back into the preference.
 */
public class DirectoryChooserNoCheckTextSetter {

	protected SetterGroupPreference preference;
	protected Composite row;

	/**
	 * createValueSetter runs inside this constructor, so an override must not rely on fields of
	 * its own subclass.
	 */
	public DirectoryChooserNoCheckTextSetter(Composite parent,
			SetterGroupPreference preference) {
		this.preference = preference;
		row = new Composite(parent, SWT.NONE);
		row.setLayout(new RowLayout());
		// The label must not be null, because SWT's setText rejects null. The same holds for the
		// name in the text field.
		new Label(row, SWT.LEFT).setText(preference.get_Label());
		createValueSetter();
	}

	/**
	 * Builds the widgets that set the value: a text field and a Browse button.
	 */
	protected void createValueSetter() {
		final Text text = new Text(row, SWT.BORDER | SWT.SINGLE);
		text.setText(preference.get_Name());
		// Fixed width of 250 pixels.
		text.setLayoutData(new RowData(250, SWT.DEFAULT));
		// Also fires on the setText from Browse, so a chosen directory reaches the preference.
		text.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				preference.set_Name(text.getText());
			}
		});
		Button btn = new Button(row, SWT.NONE);
		btn.setText(ProjectMessages
				.getString("DirectoryChooser.BrowseButtonLabel"));
		btn.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				DirectoryDialog dialog = new DirectoryDialog(row.getShell());
				dialog.setFilterPath(preference.get_Name());
				String path = dialog.open();
				// open() returns null when the dialog is cancelled.
				if (path != null)
					text.setText(path);
			}
		});
	}

	/**
	 * Puts a check box bound to the enable flag at the head of the row.
	 */
	protected void createEnableCheck() {
		final Button check = new Button(row, SWT.CHECK);
		// moveAbove(null) puts the check box before all its siblings.
		check.moveAbove(null);
		check.setSelection(preference.isEnable());
		check.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				preference.setEnable(check.getSelection());
			}
		});
	}

}
