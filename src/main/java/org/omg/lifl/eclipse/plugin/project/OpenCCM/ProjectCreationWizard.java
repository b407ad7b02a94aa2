/*
 * Builds a new workspace project when the user finishes the wizard. Eclipse calls
 * setInitializationData with the extension element, addPages passes that element to the page, and
 * performFinish collects the page's values into a BuildPropertySet before running createProject in
 * the wizard container. createProject creates and opens the project, copies the chosen import
 * directory into the project's location and fills build.properties from the template. It then
 * refreshes the workspace and hands the page to CPManager. A failure inside the runnable is shown
 * in an error dialog, and performFinish returns false so the wizard stays open.
 */
package org.omg.lifl.eclipse.plugin.project.OpenCCM;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.stream.Stream;

import org.apache.tools.ant.types.FilterSet;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.omg.lifl.eclipse.plugin.project.OpenCCM.utils.BuildPropertySet;
import org.omg.lifl.eclipse.plugin.project.OpenCCM.utils.CPManager;

/**
 * The New Project wizard that Eclipse creates from plugin.xml. Finish creates
 * the project, imports the source directory, writes build.properties and sets
 * the ORB classpath variables.
 */
public class ProjectCreationWizard extends Wizard implements INewWizard,
		IExecutableExtension {

	/**
	 * Set by setInitializationData, which runs when Eclipse creates the wizard and so before
	 * addPages builds the page from it.
	 */
	private IConfigurationElement elem;
	private ProjectCreationWizardPage page;

	public void setInitializationData(IConfigurationElement config,
			String propertyName, Object data) {
		elem = config;
		setWindowTitle(config.getAttribute("name"));
		// Lets the container show progress for the runnable given to run in performFinish.
		setNeedsProgressMonitor(true);
	}

	/**
	 * Nothing is taken from the workbench or the selection.
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}

	public void addPages() {
		page = new ProjectCreationWizardPage("ProjectCreationWizardPage", elem);
		addPage(page);
	}

	public boolean performFinish() {
		// Everything the runnable needs is gathered from the page first. When the page is not on
		// defaults, the description carries the chosen location; otherwise none is set and the
		// workspace default applies.
		final BuildPropertySet set = new BuildPropertySet(page);
		final IProject project = page.getProjectHandle();
		final IProjectDescription description = project.getWorkspace()
				.newProjectDescription(project.getName());
		if (!page.useDefaults())
			description.setLocation(page.getLocationPath());
		try {
			// fork is false, so the runnable runs in the UI thread, and cancel is true. Any
			// checked exception from createProject is wrapped because run only lets
			// InvocationTargetException through.
			getContainer().run(false, true, new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor)
						throws InvocationTargetException {
					try {
						createProject(project, description, set, monitor);
					} catch (Exception e) {
						throw new InvocationTargetException(e);
					}
				}
			});
		} catch (InvocationTargetException e) {
			// Only the wrapped cause's toString is shown.
			MessageDialog.openError(getShell(), getWindowTitle(), e
					.getTargetException().toString());
			return false;
		} catch (InterruptedException e) {
			// A cancelled run also leaves the wizard open.
			return false;
		}
		return true;
	}

	private void createProject(IProject project,
			IProjectDescription description, BuildPropertySet set,
			IProgressMonitor monitor) throws CoreException, IOException {
		// Stays false when any step before the template write fails. showDebug then reports that
		// no build.properties was generated, as the test checks.
		boolean written = false;
		try {
			// Five ticks in all: one for create, one for open, one for refresh and two for the
			// classpath step.
			monitor.beginTask("", 5);
			project.create(description, new SubProgressMonitor(monitor, 1));
			project.open(new SubProgressMonitor(monitor, 1));
			Path root = project.getLocation().toFile().toPath();
			// The copy is skipped when the import path is null or empty; the test shows it is null
			// while the source group's sub group is hidden.
			if (set.getImportPath() != null && set.getImportPath().length() > 0)
				copyDirectory(Paths.get(set.getImportPath()), root);
			// Written after the copy, and newBufferedWriter truncates an existing file, so a
			// build.properties coming from the imported tree is replaced by the filled template.
			writeBuildProperties(set, root.resolve("build.properties"));
			written = true;
			// The copied files and build.properties were written through java.nio rather than the
			// workspace API, so the workspace sees them only after this refresh.
			project.refreshLocal(IResource.DEPTH_INFINITE,
					new SubProgressMonitor(monitor, 1));
			CPManager.setEclipseCP(page, new SubProgressMonitor(monitor, 2));
		} finally {
			// In the finally block, so the report prints on failure as well.
			System.out.println(set.showDebug(written));
			monitor.done();
		}
	}

	/**
	 * Files.walk yields the source directory first and each directory before its contents. So the
	 * root maps to target itself and every parent exists before its files are copied. Example:
	 * source /src/ccm and file /src/ccm/a/b.idl give root/a/b.idl. Files.copy throws when a target
	 * file already exists.
	 */
	private static void copyDirectory(Path source, Path target)
			throws IOException {
		// try-with-resources closes the walk's directory handles.
		try (Stream<Path> files = Files.walk(source)) {
			for (Iterator<Path> it = files.iterator(); it.hasNext();) {
				Path file = it.next();
				Path copy = target.resolve(source.relativize(file).toString());
				if (Files.isDirectory(file))
					Files.createDirectories(copy);
				else
					Files.copy(file, copy);
			}
		}
	}

	/**
	 * Copies the shipped template, its tags replaced by the wizard's values.
	 */
	static void writeBuildProperties(BuildPropertySet set, Path target)
			throws IOException {
		// Ant's FilterSet matches tokens set off by its default @ delimiters, and
		// createOpenCCMFilter gives each token its value from the set.
		FilterSet fs = new FilterSet();
		set.createOpenCCMFilter(fs);
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				ProjectCreationWizard.class
						.getResourceAsStream("/templates/build.properties")));
				PrintWriter out = new PrintWriter(Files.newBufferedWriter(target))) {
			// Each template line is written with its tokens replaced; a line with no token passes
			// through unchanged.
			for (String line; (line = in.readLine()) != null;)
				out.println(fs.replaceTokens(line));
		}
	}

}
