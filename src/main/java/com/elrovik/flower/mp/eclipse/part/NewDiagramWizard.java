/*
 * Drives a two-page new-diagram wizard. init stores the workbench and selection and loads the
 * localized texts. addPages adds a SelectionWizardPage, then a ModelPage. performFinish runs
 * SaveDiagramOperation on the file chosen on the ModelPage and then, if the active part accepts
 * selections, selects the new file there. createRootObjects builds two UML packages to serve as
 * model roots.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.part.ISetSelectionTarget;
import org.eclipse.uml2.uml.UMLFactory;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.eclipse.BundleImageRegistry.Localizer;

public class NewDiagramWizard extends Wizard implements INewWizard {
    protected String description;
    protected String helpText;

    protected IStructuredSelection selection;
    protected ModelPage filePage;
    protected SelectionWizardPage modelPage;
    protected IWorkbench workbench;

    /**
     * Title, description and help text are looked up through Localizer with keys from the strings
     * table.
     */
    protected void initTexts() {
        setWindowTitle(Localizer.getString(strings[5]));
        description = Localizer.getString(strings[4]);
        helpText = Localizer.getString(strings[6]);
    }

	/**
	 * The workbench calls this before addPages; addPages passes the stored selection to ModelPage,
	 * and performFinish reads the stored workbench.
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.workbench = workbench;
		this.selection = selection;
    	initTexts();
	}
	
	/**
	 * Page order sets the wizard flow: the selection page is shown first and the file page second.
	 */
	public void addPages() {
		modelPage = new SelectionWizardPage(this);
		addPage(modelPage);
		filePage = new ModelPage(this, selection);
		addPage(filePage);
	}
	
	public boolean performFinish() {
		try {
			IFile diagramFile= filePage.getModelFile();
			IRunnableWithProgress op = new SaveDiagramOperation(this, diagramFile);
			// With fork and cancelable both false, the operation runs on the UI thread and cannot
			// be cancelled, so it has finished before the selection step below.
			getContainer().run(false, false, op);

			// A missing active window or page makes this throw, and the catch below handles it.
			IWorkbenchPart targetPart = workbench.getActiveWorkbenchWindow().getActivePage().getActivePart();
			if (targetPart instanceof ISetSelectionTarget) {
				StructuredSelection targetSelection = new StructuredSelection(diagramFile);
				// select the new file in the active part, asynchronously on the UI thread
				getShell().getDisplay().asyncExec(new SelectInTargetRunnable(this, targetPart, targetSelection));
			}
			return true;
		} catch (Exception e) {
			// Every failure, including one wrapped by run, is rethrown as a RuntimeException
			// instead of returning false.
			throw new RuntimeException(strings[7], e);
		}
	}

	/**
	 * Create two root objects in the model. This can be overridden to customize the model.
	 */
	protected EObject[] createRootObjects() {
		org.eclipse.uml2.uml.Package requestPackage = UMLFactory.eINSTANCE.createPackage();
		requestPackage.setName(strings[1]);
		// The plain package goes in slot 1 and the annotated one in slot 0, so the annotated
		// package comes first even though it is created second.
		EObject[] rootObjects = new EObject[2];
		rootObjects[1] = requestPackage;

		org.eclipse.uml2.uml.Package annotatedPackage = UMLFactory.eINSTANCE.createPackage();
		annotatedPackage.setName(strings[2]);
		EAnnotation updatedPackageAnnotation = EcoreFactory.eINSTANCE.createEAnnotation();
		updatedPackageAnnotation.setSource(strings[3]);
		// The detail value joins the two EditingContext value parts; the empty literal forces
		// string concatenation.
		updatedPackageAnnotation.getDetails().put(strings[0], EditingContext.valueParts[0] + "" + EditingContext.valueParts[1]);
		annotatedPackage.getEAnnotations().add(updatedPackageAnnotation);
		rootObjects[0] = annotatedPackage;

		return rootObjects;
	}

	private static final String[] strings;

	static {
		// Each character is XOR-ed with one of five keys picked by its index modulo 5, and the
		// result is interned into the strings table used above.
		String[] encrypted = {"", "", "", "", "", "", "", ""};
		for (int j = 0; j < encrypted.length; j++) {
			char[] decrypted = encrypted[j].toCharArray();
			for (int i = 0; i < decrypted.length; i++) {
				switch (i % 5) {
				case 0: decrypted[i] ^= 126; break;
				case 1: decrypted[i] ^= 101; break;
				case 2: decrypted[i] ^= 103; break;
				case 3: decrypted[i] ^= 109; break;
				default: decrypted[i] ^= 103;
				}
			}
			encrypted[j] = (new String(decrypted)).intern();
		}

		strings = encrypted;
	}

}
