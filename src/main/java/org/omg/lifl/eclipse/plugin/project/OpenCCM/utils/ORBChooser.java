/*
 * Builds a titled SWT group with a RowLayout and one left-aligned label inside the given
 * composite. It stores the group and both label strings so they can be read later.
 */
package org.omg.lifl.eclipse.plugin.project.OpenCCM.utils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class ORBChooser {

	private Group group_;
	private String ORBGroupLabel_;
	private String OBPathLabel_;

	public ORBChooser(Composite composite, String ORBGroupLabel,
			String OBPathLabel) {
		// initialisation des etiquettes
		setGroup_(new Group(composite, SWT.NONE));
		getGroup_().setLayout(new RowLayout());
		// Each label string is stored through its setter and then read back to fill the widget, so
		// fields and widget texts match after construction. Calling these setters later changes
		// only the fields, not the displayed text.
		setORBGroupLabel_(ORBGroupLabel);
		getGroup_().setText(getORBGroupLabel_());
		// get the label
		Label label = new Label(getGroup_(), SWT.LEFT);
		setOBPathLabel_(OBPathLabel);
		label.setText(getOBPathLabel_());
	} // End constructor

	public Group getGroup_() {
		return group_;
	}

	public void setGroup_(Group group_) {
		this.group_ = group_;
	}

	public String getORBGroupLabel_() {
		return ORBGroupLabel_;
	}

	public void setORBGroupLabel_(String oRBGroupLabel_) {
		ORBGroupLabel_ = oRBGroupLabel_;
	}

	public String getOBPathLabel_() {
		return OBPathLabel_;
	}

	public void setOBPathLabel_(String oBPathLabel_) {
		OBPathLabel_ = oBPathLabel_;
	}

}
