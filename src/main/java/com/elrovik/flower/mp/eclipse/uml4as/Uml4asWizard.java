/*
 * Builds a new-diagram wizard with a model file page and a selection page, then fills the created
 * diagram's second root package from the user's choices. getNextPage loads the chosen file into
 * the selection page when the user moves to it. During createRootObjects, packages from a chosen
 * registered metamodel are added first, then one type definition for each checked folder, and then
 * the checkbox choices are saved to project preferences. Message, image and registry keys are
 * taken from the STRINGS table.
 */
package com.elrovik.flower.mp.eclipse.uml4as;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.EditorRegistry;
import com.elrovik.flower.mediaprovider.ExtensionRegistry;
import com.elrovik.flower.mediaprovider.FlowerDefinition;
import com.elrovik.flower.mp.eclipse.BundleImageRegistry;
import com.elrovik.flower.mp.eclipse.ControlState;
import com.elrovik.flower.mp.eclipse.part.ModelPage;
import com.elrovik.flower.mp.eclipse.part.NewDiagramWizard;
import com.elrovik.flower.mp.metamodel.codesync.MetamodelSyncRegistry;
import com.elrovik.flower.mp.metamodel.codesyncas.ASTypeDefinition;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsBlock;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncFactory;
import com.elrovik.flower.mp.preferences.PackageSelectionPreference;
import com.elrovik.flower.mp.preferences.StyleActionRegistry;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.wizard.IWizardPage;

public class Uml4asWizard extends NewDiagramWizard {
	protected SelectionPage selectionPage;

	public Uml4asWizard() {
		super();
	}

	@Override
	protected void initTexts() {
		setWindowTitle(Uml4asPlugin.INSTANCE.getMessage(STRINGS[3]));
		setDefaultPageImageDescriptor(BundleImageRegistry.INSTANCE.getImageDescriptor(this, STRINGS[4]));
		description = Uml4asPlugin.INSTANCE.getMessage(STRINGS[3]);
		helpText = Uml4asPlugin.INSTANCE.getMessage(STRINGS[5]);
	}

	@Override
	public void addPages() {		
		filePage = new ModelPage(this, selection);
		addPage(filePage);		
		String editorLabel = Uml4asPlugin.INSTANCE.getMessage(STRINGS[0]);
		boolean exists = false;
		// exists is overwritten on each pass, but the loop breaks on the first editor whose label
		// matches, so it ends true only on a match and stays false for an empty registry.
		for (Iterator iterator = EditorRegistry.editors.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry entry = (Map.Entry) iterator.next();
			exists = editorLabel.equals(((FlowerDefinition) entry.getValue()).getLabel());
			if (exists) {
				filePage.setFileExtension((String) entry.getKey());
				break;
			}
		}
		if (!exists) {
			filePage.setFileExtension(Uml4asPlugin.INSTANCE.getMessage(STRINGS[1]));
		}
		selectionPage = createSelectionPage();
		addPage(selectionPage);
	}

	protected SelectionPage createSelectionPage() {
		Object o = ExtensionRegistry.get(STRINGS[7]);
		// A factory registered under STRINGS[7] replaces the default page; either way the page is
		// bound to filePage.
		return o == null ?
				new SelectionPage(description, Uml4asPlugin.INSTANCE.getMessage(STRINGS[6]), filePage) 
					: ((ISelectionPageFactory) o).createPage(filePage);
	}
	
	@Override
	protected EObject[] createRootObjects() {
		// Both helpers cast objects[1] to a UML Package. Nested packages go in first so that the
		// later CodeSyncAsBlock scan sees them.
		EObject[] objects = super.createRootObjects();
		addNestedPackages(objects);
		addCheckedFolders(objects);		
		savePreferences();
		return objects;
	}

	private void addNestedPackages(EObject[] objects) {
		// Requires a selected list item, and returns early unless its label is a registered
		// metamodel.
		String pathname = selectionPage.getList().getItem(selectionPage.getList().getSelectionIndex());
		boolean inEPack = MetamodelSyncRegistry.instance.getLabels().contains(pathname);
		if (!inEPack) return;
		org.eclipse.uml2.uml.Package blockDiagramPkg = (org.eclipse.uml2.uml.Package) objects[1];
		// The resource is loaded only to move its first two packages into the diagram package,
		// then unloaded.
		EditingContext ec =	MetamodelSyncRegistry.instance.createPluginResource(pathname);
		blockDiagramPkg.getNestedPackages().add(MetamodelSyncRegistry.instance.findFirstNbPackage(ec));
		blockDiagramPkg.getNestedPackages().add(MetamodelSyncRegistry.instance.findFirstScPackage(ec));
		MetamodelSyncRegistry.instance.unloadResource(ec);
	}

	private void addCheckedFolders(EObject[] objects) {
		org.eclipse.uml2.uml.Package blockDiagramPkg = (org.eclipse.uml2.uml.Package) objects[1];
		CheckboxTreeViewer viewer = selectionPage.getViewer();
		boolean notEmpty = viewer.getCheckedElements().length > 0;
		// With nothing checked, nothing is added, not even the parameter factory block.
		if (!notEmpty) return;
		boolean checkSync = false;			
		// The parameter factory block is added at most once, and only when no nested package is
		// already a CodeSyncAsBlock.
		for (Iterator iterator = blockDiagramPkg.getNestedPackages().iterator(); iterator.hasNext();) {
			org.eclipse.uml2.uml.Package pkg = (org.eclipse.uml2.uml.Package) iterator.next();
			checkSync = checkSync || pkg instanceof CodeSyncAsBlock;
		}
		if (!checkSync) {
			blockDiagramPkg.getNestedPackages().add(CodeSyncFactory.INSTANCE.getParameterFactory());
		}

		IFile file = filePage.getFile();
		// Each checked element must be an IFolder. Example: folder src/app in project lib, with
		// the file in another project, gets the name STRINGS[2] + lib + src/app; in the file's own
		// project it is just src/app.
		for (Object o: viewer.getCheckedElements()) {			
			IFolder srcPkg = (IFolder) o;
			IProject selectedProject = null;
			String qualifiedPkg = "";
			selectedProject = srcPkg.getProject();					
			qualifiedPkg = srcPkg.getProjectRelativePath().toString();
			// folders from other projects are prefixed with their project name
			if (selectedProject != file.getProject()) {
				qualifiedPkg = (STRINGS[2] + selectedProject.getName() + "" + qualifiedPkg);
			}
			ASTypeDefinition asTypeDefinition = CodeSyncFactory.INSTANCE.getAttributeFactory();
			asTypeDefinition.setName(qualifiedPkg);
			blockDiagramPkg.getNestedPackages().add(asTypeDefinition);
		}
	}

	private void savePreferences() {
		boolean selection1 = selectionPage.getFirstCheckBox().getSelection();
		boolean selection2 = selectionPage.getSecondCheckBox().getSelection();
		boolean showPrefsDiagram = selection1 || selection2;
		if (!showPrefsDiagram) {
			return;
		}
		IProject selectedDrawingFileProject = filePage.getFile().getProject();
		// Appends one entry keyed by the file's full path to the existing list, without looking
		// for an earlier entry for that path, then stores the whole list back.
		List entries = StyleActionRegistry.getInstance().forProject(selectedDrawingFileProject).getPackageSelections();
		ControlState.storeFlags(filePage.getFile(), selection1, selection2);
		PackageSelectionPreference preference = new PackageSelectionPreference(selection1, selection2, filePage.getFile().getFullPath().toString());
		entries.add(preference);
		StyleActionRegistry.getInstance().forProject(selectedDrawingFileProject).store(entries);
	}
	
	@Override
	public IWizardPage getNextPage(IWizardPage page) {
		IWizardPage nextPage = super.getNextPage(page);
		// Reloads on every forward move, so the page reflects the file currently chosen on
		// filePage.
		if(nextPage instanceof SelectionPage){
			((SelectionPage)nextPage).loadFile(filePage.getFile());
		}
		return nextPage;
	}

	// strings are stored XOR-encoded and decoded once at class load
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key cycles every five characters, so index 7 uses the case 2 key, 120. Applying
			// XOR twice with the same key restores the character.
			switch (i % 5) {
				case 0:
					key = 53;
					break;
				case 1:
					key = 85;
					break;
				case 2:
					key = 120;
					break;
				case 3:
					key = 43;
					break;
				default:
					key = 114;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * Filled when the class loads. Indices 0, 1, 3, 5 and 6 are message keys, 4 is an image name,
	 * 7 is a registry key, and 2 prefixes folders from other projects.
	 */
	private static final String[] STRINGS = new String[] {
		decode(""),
		decode(""),
		decode(""),
		decode(""), 
		decode(""), 
		decode(""),
		decode(""),
		decode("")
	};
}
