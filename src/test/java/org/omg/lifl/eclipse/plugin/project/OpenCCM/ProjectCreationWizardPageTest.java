/*
 * Tests the wizard page against the project's real plugin.xml. createPage loads the file into a
 * new extension registry, takes the wizard element, builds the page and draws the choosers' views
 * straight onto a Shell without calling createControl. The tests drive widgets by setting their
 * selection and firing Selection events. They check that edits reach the preferences, that
 * BuildPropertySet and writeBuildProperties give the expected filter values and file, and that
 * showDebug reports them. Each test gets its own registry, page and shell.
 */
package org.omg.lifl.eclipse.plugin.project.OpenCCM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.tools.ant.types.FilterSet;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IContributor;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.omg.lifl.eclipse.plugin.project.OpenCCM.utils.BuildPropertySet;
import org.omg.lifl.eclipse.plugin.project.OpenCCM.utils.CVSsrcFSChooser;
import org.omg.lifl.eclipse.plugin.project.OpenCCM.utils.EclipseConfigChooser;
import org.omg.lifl.eclipse.plugin.project.OpenCCM.utils.ORBChooser;
import org.omg.lifl.eclipse.plugin.project.OpenCCM.utils.OpenCCMConfigChooser;
import org.omg.lifl.eclipse.plugin.project.utils.SWT.CheckGroup;

/**
 * The page built as Eclipse builds it, from the project's plugin.xml read into
 * a real extension registry, its choosers' views on a real Shell.
 */
public class ProjectCreationWizardPageTest {

	private Shell shell;
	private ProjectCreationWizardPage page;

	@Before
	public void createPage() throws Exception {
		// The same object is passed to createRegistry and to addContribution as the key for adding
		// contributions.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(
				new RegistryStrategy(null, null), token, null);
		IContributor contributor = new RegistryContributor("1", "test", null,
				null);
		// The relative path resolves against the working directory, so the tests must run from the
		// project root.
		registry.addContribution(new FileInputStream("plugin.xml"),
				contributor, false, "plugin.xml", null, token);
		IConfigurationElement wizard = null;
		// Only the first extension is searched. The last element named wizard wins, and wizard
		// stays null when there is none.
		for (IConfigurationElement e : registry.getExtensions(contributor)[0]
				.getConfigurationElements())
			if (e.getName().equals("wizard"))
				wizard = e;
		page = new ProjectCreationWizardPage("page", wizard);
		shell = new Shell();
		page.getCvsFSchooser().viewToSetCVSsrcFS(shell);
		page.getOpenccmConfigChooser().viewToSetCCMConfig(shell);
		// A separate workbench chooser is drawn because the page keeps its own chooser without a
		// getter.
		new EclipseConfigChooser(wizard).viewToSetEclipseConfig(shell);
	}

	@After
	public void disposeShell() {
		shell.dispose();
	}

	/**
	 * Setting the selection in code sends no event, so the listeners are notified by hand.
	 */
	private static void click(Control control, boolean selection) {
		((Button) control).setSelection(selection);
		control.notifyListeners(SWT.Selection, new Event());
	}

	/** The widgets of row i of a chooser's sub group. */
	private static Control[] row(CheckGroup group, int i) {
		// Index 1 assumes the Enable check box is the group's first child, as CheckGroup creates
		// it before the sub group is set.
		Group sub = (Group) group.getGroup().getChildren()[1];
		return ((Composite) sub.getChildren()[i]).getChildren();
	}

	@Test
	public void choosersHoldPluginValuesAndFollowEdits() {
		CVSsrcFSChooser cvs = page.getCvsFSchooser();
		OpenCCMConfigChooser orb = page.getOpenccmConfigChooser();
		// The expected values are the attribute values in plugin.xml.
		assertEquals("ORBacus-4.1", orb.get_ORBName());
		assertEquals("/usr/local/ORBacus-4.1", orb.get_ORBpreference().get_Name());
		assertFalse(orb.get_TransactionpreferenceHome().isEnable());
		assertEquals("on", orb.get_CompilationOptionDebugPreference().get_Name());

		// CheckGroup applies the unchecked state when the sub group is set, so it starts hidden.
		assertFalse(cvs.getCheckGroup().isSubGroupVisible());
		click(cvs.getCheckGroup().getGroup().getChildren()[0], true);
		assertTrue(cvs.getCheckGroup().isSubGroupVisible());
		click(cvs.getCheckGroup().getGroup().getChildren()[0], false);
		assertFalse(cvs.getCheckGroup().isSubGroupVisible());
		Group cvsGroup = (Group) cvs.getCheckGroup().getGroup().getChildren()[1];
		((Text) cvsGroup.getChildren()[1]).setText("/src/ccm");
		// setText fires the text field's modify listener, which writes the value through.
		assertEquals("/src/ccm", cvs.get_CVSsrcFSPathValue());

		// the ORB row has no check box: label, text, Browse
		Control[] orbRow = row(orb.getCheckGroup(), 0);
		assertEquals("ORB directory", ((Label) orbRow[0]).getText());
		((Text) orbRow[1]).setText("/opt/orb");
		assertEquals("/opt/orb", orb.get_ORBpreference().get_Name());
		// The button text comes from ProjectMessages.
		assertEquals("Browse...", ((Button) orbRow[2]).getText());

		// TransactionHome: check, label, text, Browse
		Control[] transactionRow = row(orb.getCheckGroup(), 2);
		// When a row has a check box, it comes first and shifts the text field to index 2.
		assertFalse(((Button) transactionRow[0]).getSelection());
		click(transactionRow[0], true);
		assertTrue(orb.get_TransactionpreferenceHome().isEnable());
		((Text) transactionRow[2]).setText("/opt/ots");
		assertEquals("/opt/ots", orb.get_TransactionpreferenceHome().get_Name());

		// CompilationOptionDebug: check, label, on, off
		Control[] debugRow = row(orb.getCheckGroup(), 7);
		// Selected because the value read from plugin.xml is on.
		assertTrue(((Button) debugRow[2]).getSelection());
		// Setting the selection in code does not clear the sibling radio button, so the test
		// deselects on before it selects off.
		click(debugRow[2], false);
		click(debugRow[3], true);
		assertEquals("off", orb.get_CompilationOptionDebugPreference().get_Name());
		click(debugRow[0], false);
		assertFalse(orb.get_CompilationOptionDebugPreference().isEnable());
	}

	@Test
	public void buildPropertiesFromTheTemplate() throws Exception {
		OpenCCMConfigChooser orb = page.getOpenccmConfigChooser();
		// Per the expected file, an empty value such as the install directory and a disabled one
		// such as javacc are both written as unused.
		orb.get_InstallOpenCCM().set_Name("");
		orb.get_JavaccPreference().setEnable(false);
		orb.get_TransactionpreferenceJar().setEnable(true);
		orb.get_TransactionpreferenceJar().set_Name("/opt/ots/ots.jar");
		page.getCvsFSchooser().set_CVSsrcFSPathValue("/src/ccm");
		// Null while the source sub group is hidden, even though a path has been set.
		assertNull(new BuildPropertySet(page).getImportPath());

		click(page.getCvsFSchooser().getCheckGroup().getGroup().getChildren()[0], true);
		BuildPropertySet set = new BuildPropertySet(page);
		assertEquals("/src/ccm", set.getImportPath());
		Path file = Files.createTempFile("build", ".properties");
		ProjectCreationWizard.writeBuildProperties(set, file);
		// The trailing empty string makes the text end with a newline; the comparison assumes
		// println writes a \n separator.
		assertEquals(String.join("\n", "orb.name=ORBacus-4.1",
				"openccm.install.dir=unused",
				"orb.home.dir=/usr/local/ORBacus-4.1", "ns.home.dir=unused",
				"ots.home.dir=unused", "ots.jar=/opt/ots/ots.jar",
				"cpp.compiler=/usr/bin", "javacc.dir=unused",
				"build.debug=on", "build.deprecation=off",
				"build.optimize=unused", ""), Files.readString(file));
		Files.delete(file);

		// ORB.NAME is written with no enable check
		orb.get_ORBpreference().setEnable(false);
		FilterSet fs = new FilterSet();
		new BuildPropertySet(page).createOpenCCMFilter(fs);
		// With ORB enabled off, ORB.NAME keeps its value while ORB.HOME.DIR becomes unused.
		assertEquals("ORBacus-4.1", fs.getFilterHash().get("ORB.NAME"));
		assertEquals("unused", fs.getFilterHash().get("ORB.HOME.DIR"));
	}

	@Test
	public void classpathFilterAndDebugReport() {
		BuildPropertySet set = new BuildPropertySet(page);
		FilterSet fs = new FilterSet();
		set.createClasspathFilter(fs);
		// The page is fresh in this test, so javacc is still enabled and keeps its plugin.xml
		// value.
		assertEquals(5, fs.getFilterHash().size());
		assertEquals("/usr/local/ORBacus-4.1", fs.getFilterHash().get("ORB.HOME.DIR"));
		assertEquals("unused", fs.getFilterHash().get("OTS.JAR"));
		assertEquals("/usr/local/javacc", fs.getFilterHash().get("JAVACC.DIR"));

		// With false, the report is only this one sentence.
		assertEquals("don't generate build.properties", set.showDebug(false));
		String report = set.showDebug(true);
		// Each name is padded to a fixed column before the colon.
		assertTrue(report, report.contains("import                :unused\n"));
		assertTrue(report, report.contains("CPP directory         :/usr/bin\n"));
		assertTrue(report, report.endsWith("Compil Opt Optimize   :unused"));
	}

	@Test
	public void orbChooserShowsTitleAndLabel() {
		// Built directly on the shell with a title and a label, outside any page.
		ORBChooser chooser = new ORBChooser(shell, "ORB", "ORB path");
		assertEquals("ORB", chooser.getGroup_().getText());
		assertEquals("ORB path", ((Label) chooser.getGroup_().getChildren()[0]).getText());
	}

}
