package org.omg.lifl.eclipse.plugin.project.OpenCCM.utils;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.omg.lifl.eclipse.plugin.project.utils.AttributeManager;
import org.omg.lifl.eclipse.plugin.project.utils.SWT.CheckGroup;

/**
 * Optional wizard group for choosing the source directory to import. The chosen path is kept in
 * _CVSsrcFSPathValue.
 */
public class CVSsrcFSChooser {

	private String _CVSsrcFSPathValue;
	private String _CVSsrcFSPathLabel;
	private String _CVSsrcFSGroupLabel;
	private Text CVSsrcFSTextPath;
	private DirectoryDialog directoryDialog;
	private CheckGroup checkGroup;

	/**
	 * Create a optional wizards page to setting a cvs modules (source
	 * directory). The IConfigurationElement elem is analyse to read the
	 * CVSsrcFSPathValue and CVSsrcFSPathLabel attributes.
	 * 
	 * @param elem
	 *            a IConfigurationElement of the extension editor
	 */
	public CVSsrcFSChooser(IConfigurationElement elem) {
		_CVSsrcFSPathValue = AttributeManager.getAttribute(elem,
				"CVSsrcFSPathValue");
		_CVSsrcFSPathLabel = AttributeManager.getAttribute(elem,
				"CVSsrcFSPathLabel");
		// The group is shown with an empty title.
		_CVSsrcFSGroupLabel = "";
	} // End constructor

	/**
	 * This method explore all entries who need to construct the view.
	 * 
	 * @param composite
	 *            a composite who contains all group zones.
	 */
	public void viewToSetCVSsrcFS(Composite composite) {
		// initialisation des etiquettes
		String buttonTitle = ProjectMessages.getString("DirectoryChooser.BrowseButtonLabel");
		// checkGroup exists only after this method runs. Until then getCheckGroup() returns null,
		// unless a group was set through setCheckGroup.
		checkGroup = new CheckGroup(composite, "Source Import Config");

		// groupe de la configuration de la source cvs
		Group group = new Group(checkGroup.getGroup(), SWT.NONE);
		checkGroup.setSubGroup(group);

		group.setLayout(new RowLayout());
		group.setText(_CVSsrcFSGroupLabel);

		// groupe des entrees concernant le fs du CVSfs
		Label label = new Label(group, SWT.LEFT);
		label.setText(_CVSsrcFSPathLabel);

		CVSsrcFSTextPath = new Text(group, SWT.BORDER | SWT.SINGLE);
		CVSsrcFSTextPath.setText(_CVSsrcFSPathValue);
		// ecoute de la modification du repertoire cvsFS
		CVSsrcFSTextPath.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Keeps the stored value in step with every edit of the text field.
				set_CVSsrcFSPathValue(CVSsrcFSTextPath.getText());
			} // End Modify
		});
		// fin ecoute
		directoryDialog = new DirectoryDialog(composite.getShell());
		// Set once from the initial value, so later edits do not change the folder the dialog
		// opens in.
		directoryDialog.setFilterPath(get_CVSsrcFSPathValue());

		// bouton pour ouvrir une boite de dialogue qui va demander un repertoir
		// fs

		Button btn = new Button(group, SWT.NONE);
		btn.setText(buttonTitle);
		btn.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				String path = directoryDialog.open();
				// open() returns null when the dialog is cancelled, and the path is then left
				// unchanged.
				if (path != null)
					configCVSsrcFS(path);
			} // End handleEvent
		});
		// fin ecoute
	} // End viewToSetCVSsrcFS

	/**
	 * Update the variable _CVSsrcFSPathValue and the displayed path.
	 * 
	 * @param path
	 *            the new value to write to _CVSsrcFSPathValue
	 */
	protected void configCVSsrcFS(String path) {
		set_CVSsrcFSPathValue(path);
		// Setting the text fires the modify listener, which stores the same path a second time.
		CVSsrcFSTextPath.setText(path);
	} // End configCVSsrcFS

	/**
	 * Modify the local variable _CVSsrcFSPathValue
	 * 
	 * @param value
	 *            A string who contain the new CVSsrcFSPathValue.
	 */
	public void set_CVSsrcFSPathValue(String value) {
		this._CVSsrcFSPathValue = value;
	}

	/**
	 * Return the local variable _CVSsrcFSPathValue.
	 * 
	 * @return a String who contain the CVSsrcFSPathValue
	 */
	public String get_CVSsrcFSPathValue() {
		return _CVSsrcFSPathValue;
	}

	public CheckGroup getCheckGroup() {
		return checkGroup;
	}

	public void setCheckGroup(CheckGroup checkGroup) {
		this.checkGroup = checkGroup;
	}

} // End class
