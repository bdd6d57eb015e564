/*
 * Exercises a CompilationUnitSyncer by itself, outside CodeSyncAsPackage2. The syncer is assembled
 * from nested syncers that all share one SyncContext. It reads p/Circle.as into a model, then a
 * symbol is declared directly on the parsed unit held in the class's FileBinding.
 * SyncNodeBuilder.convert then writes the unit back to disk. A second convert against an
 * unwritable file must fail with FileSyncError.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import static com.elrovik.flower.mp.FileResources.resource;
import static com.elrovik.flower.mp.FileResources.unwritable;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.uml2.uml.Model;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.CompilationUnitSyncer;
import com.elrovik.flower.mp.metamodel.codesync.FileBinding;
import com.elrovik.flower.mp.metamodel.codesync.FileSyncError;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncNodeBuilder;

import unnamed.ModuleScope;
import unnamed.VisibilityConstants;

class AsUnitWriteBackTest {

	@Test
	@SuppressWarnings("unchecked")
	void editedUnitIsWrittenIntoItsFile(@TempDir File dir) throws Exception {
		File p = new File(dir, "p");
		p.mkdirs();
		File circle = new File(p, "Circle.as");
		Files.writeString(circle.toPath(), "package p {\n\tpublic class Circle {\n\t\tprivate var radius:Number = 1;\n\t}\n}\n");
		// Every syncer in the tree below receives this same context.
		SyncContext c = new SyncContext();
		CompilationUnitSyncer<ValueHolder<?>> sync = new CompilationUnitSyncer<ValueHolder<?>>(c, new PackageSyncRoot(c), new ClassSyncComposite(c,
				new ClassSync(c, new PropertyCodeSync(c, new PropertyAdapter(c, new EAnnotationCodeSync(c, new AnnotationSyncHelper(c)))),
						new OperationCodeSync(c, new OperationSyncHelper(c, new EAnnotationCodeSync(c, new AnnotationSyncHelper(c)))),
						new EAnnotationCodeSync(c, new AnnotationSyncHelper(c)), new InterfaceRealizationCodeSync(c, new StreamWriter(c))),
				null, null), "");
		Model model = org.eclipse.uml2.uml.UMLFactory.eINSTANCE.createModel();
		// Reading the folder attaches a FileBinding to each synced class element as its data,
		// which is fetched below.
		sync.syncUnits(model, (IFolder) resource(dir));

		FileBinding<ValueHolder<?>> binding = (FileBinding<ValueHolder<?>>) ((CodeSyncElement) model.getNestedPackage("p").getOwnedType("Circle")).getData();
		IFile file = binding.getFile();
		// The proxy handles setContents by copying the given stream over Circle.as, so the written
		// text lands in the temporary file. Every other method is passed on to the original IFile.
		binding.setFile((IFile) Proxy.newProxyInstance(getClass().getClassLoader(), new java.lang.Class<?>[] {IFile.class}, (proxy, method, args) -> {
			if (method.getName().equals("setContents"))
				return Files.copy((InputStream) args[0], circle.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return method.invoke(file, args);
		}));
		((ModuleScope) binding.getValue().getElement().getRange()).declareSymbol("n", VisibilityConstants.PUBLIC, "String");
		new SyncNodeBuilder().convert(binding, (IFolder) resource(p));
		// The new field is appended after radius, with its visibility and type, and the rest of
		// the text is left as it was.
		assertEquals("package p {\n\tpublic class Circle {\n\t\tprivate var radius:Number = 1;\n\t\tpublic var n:String;\n\t}\n}\n", Files.readString(circle.toPath()));

		// The same binding now points at a file that cannot be written, so the next convert has to
		// fail.
		binding.setFile(unwritable(circle));
		assertThrows(FileSyncError.class, () -> new SyncNodeBuilder().convert(binding, (IFolder) resource(p)));
	}
}
