/*
 * Adds three settings groups to the standard new-project page. The constructor builds the
 * source-import, ORB/CCM and workbench choosers from the extension element, and createControl adds
 * each chooser's widgets below the name and location fields. The getters expose the first two
 * choosers, and no getter exposes the workbench chooser.
 */
package org.omg.lifl.eclipse.plugin.project.OpenCCM;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.dialogs.WizardNewProjectCreationPage;
import org.omg.lifl.eclipse.plugin.project.OpenCCM.utils.CVSsrcFSChooser;
import org.omg.lifl.eclipse.plugin.project.OpenCCM.utils.EclipseConfigChooser;
import org.omg.lifl.eclipse.plugin.project.OpenCCM.utils.OpenCCMConfigChooser;

/**
 * The project name and location, then the source import, ORB/CCM and
 * workbench preference groups, each read from the extension element.
 */
public class ProjectCreationWizardPage extends WizardNewProjectCreationPage {

	private CVSsrcFSChooser cvsFSchooser;
	private OpenCCMConfigChooser openccmConfigChooser;
	private EclipseConfigChooser eclipseConfigChooser;

	public ProjectCreationWizardPage(String pageName,
			IConfigurationElement elem) {
		super(pageName);
		// Built in the constructor, so the getters work before any control exists; the test relies
		// on that.
		cvsFSchooser = new CVSsrcFSChooser(elem);
		openccmConfigChooser = new OpenCCMConfigChooser(elem);
		eclipseConfigChooser = new EclipseConfigChooser(elem);
	}

	public void createControl(Composite parent) {
		// Must run first, because getControl returns the composite only after the superclass has
		// built it.
		super.createControl(parent);
		Composite composite = (Composite) getControl();
		// The groups appear on the page in this order.
		cvsFSchooser.viewToSetCVSsrcFS(composite);
		openccmConfigChooser.viewToSetCCMConfig(composite);
		eclipseConfigChooser.viewToSetEclipseConfig(composite);
	}

	public CVSsrcFSChooser getCvsFSchooser() {
		return cvsFSchooser;
	}

	public OpenCCMConfigChooser getOpenccmConfigChooser() {
		return openccmConfigChooser;
	}

}
