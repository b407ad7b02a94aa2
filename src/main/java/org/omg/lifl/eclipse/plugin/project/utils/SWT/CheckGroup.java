package org.omg.lifl.eclipse.plugin.project.utils.SWT;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

/**
 * A titled group whose check box shows or hides its sub group. The sub group
 * starts hidden.
 */
public class CheckGroup {

	private Group group;
	private Group subGroup;
	private Button check;

	/**
	 * The check box is the group's first child and the sub group is its second. The test finds
	 * them by these indexes.
	 */
	public CheckGroup(Composite parent, String title) {
		group = new Group(parent, SWT.NONE);
		group.setLayout(new RowLayout(SWT.VERTICAL));
		group.setText(title);
		check = new Button(group, SWT.CHECK);
		check.setText("Enable");
		check.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				showSubGroup(check.getSelection());
			}
		});
	}

	/**
	 * Needs setSubGroup first, which supplies the RowData this casts to.
	 */
	private void showSubGroup(boolean show) {
		subGroup.setVisible(show);
		// A hidden sub group takes no room in the layout.
		((RowData) subGroup.getLayoutData()).exclude = !show;
		// The shell grows when the shown sub group needs more room.
		Shell shell = group.getShell();
		Point size = shell.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		// The shell only ever grows. Hiding the sub group keeps its size.
		shell.setSize(Math.max(size.x, shell.getSize().x), Math.max(size.y,
				shell.getSize().y));
		// Lays out every descendant again, not only the shell's direct children.
		shell.layout(true, true);
	}

	public Group getGroup() {
		return group;
	}

	/**
	 * The sub group's visibility follows the check box, which starts unchecked, so the sub group
	 * starts hidden.
	 */
	public void setSubGroup(Group subGroup) {
		this.subGroup = subGroup;
		subGroup.setLayoutData(new RowData());
		showSubGroup(check.getSelection());
	}

	public boolean isSubGroupVisible() {
		return subGroup.getVisible();
	}

}
