/*
 * Loads Java sources into JDT compilation units that record their own edits, and writes edited
 * units back to disk as text edits applied to the source they were parsed from. Every unit passes
 * through the private parse, which stores the original text on the unit under SOURCE and turns on
 * modification recording; convert later reads that text back and asks the unit for the edits made
 * since. Units, whether read from a file or made empty by createUnit, must therefore come from
 * parse, or convert has no source to rewrite.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.ASTParser;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.jdt.internal.compiler.util.SuffixConstants;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.text.edits.TextEdit;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.Converter;
import com.elrovik.flower.mp.metamodel.codesync.FileBinding;
import com.elrovik.flower.mp.metamodel.codesync.FileSyncError;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

/**
 * Opens the Java files as JDT compilation units and writes the changed units back into
 * their files, keeping the formatting of the parts left unchanged.
 */
public class ElementContext implements Converter<FileBinding<CompilationUnit>, IFolder> {

	/**
	 * Property key under which parse stores the unit's original text; convert reads it back with
	 * getProperty, so both must use this same key.
	 */
	private static final String SOURCE = ElementContext.class.getName();

	/**
	 * JavaCore defaults with the compliance level raised to Java 17; used both for parsing and for
	 * rewrite, so the two see the same language level.
	 */
	private static Map<String, String> options() {
		Map<String, String> options = JavaCore.getOptions();
		JavaCore.setComplianceOptions(JavaCore.VERSION_17, options);
		return options;
	}

	/**
	 * The source is kept on the unit and recordModifications is called before anyone edits the
	 * tree, because CompilationUnit.rewrite only works on units that record their changes and
	 * needs the exact text they were parsed from.
	 */
	private static CompilationUnit parse(String source) {
		ASTParser parser = ASTParser.newParser(AST.JLS17);
		parser.setKind(ASTParser.K_COMPILATION_UNIT);
		parser.setCompilerOptions(options());
		parser.setSource(source.toCharArray());
		CompilationUnit unit = (CompilationUnit) parser.createAST(null);
		unit.setProperty(SOURCE, source);
		unit.recordModifications();
		return unit;
	}

	/**
	 * Bytes are decoded as UTF-8 whatever charset the workspace gives the file; read or core
	 * failures become a RuntimeException carrying the file name, and the stream is closed either
	 * way.
	 */
	public static CompilationUnit parse(IFile file) {
		try (InputStream contents = file.getContents()) {
			return parse(new String(contents.readAllBytes(), StandardCharsets.UTF_8));
		} catch (CoreException | IOException e) {
			throw new RuntimeException(file.getName(), e);
		}
	}

	/**
	 * A new unit declaring one type of the given name.
	 */
	@SuppressWarnings("unchecked")
	public static CompilationUnit createUnit(String name, boolean isInterface) {
		// Parsing the empty string gives an empty unit that still carries a source and records
		// changes, so the type added here comes out entirely as inserted text. For example,
		// createUnit("Shape", true) yields a unit whose rewrite inserts one interface named Shape.
		CompilationUnit unit = parse("");
		TypeDeclaration type = unit.getAST().newTypeDeclaration();
		type.setInterface(isInterface);
		type.setName(unit.getAST().newSimpleName(name));
		unit.types().add(type);
		return unit;
	}

	public static IFile getFile(IFolder folder, String typeName) {
		// Builds a handle only: for typeName "Shape" it names Shape.java in the folder, whether or
		// not that file exists yet.
		return folder.getFile(typeName + SuffixConstants.SUFFIX_STRING_java);
	}

	/**
	 * Writes the unit into its file, or into the file of its type's name when that file is
	 * gone (renamed) or new.
	 */
	public SyncResult convert(FileBinding<CompilationUnit> binding, IFolder folder) throws CodeSyncException {
		SyncResult result = new SyncResult();
		CompilationUnit unit = binding.getValue();
		String source = (String) unit.getProperty(SOURCE);
		IFile file = binding.getFile();
		// A missing or deleted file falls back to the file named after the unit's type, so a unit
		// whose type was renamed is written under its new name.
		if (file == null || !file.exists())
			file = getFile(folder, AstHelper.getTypeDeclaration(unit).getName().getIdentifier());
		try {
			Document document = new Document(source);
			// The edits are computed against the text the unit was parsed from, so unchanged parts
			// keep their original formatting.
			TextEdit edit = unit.rewrite(document, options());
			// Nothing changed and the file is still there, so nothing is written and the binding's
			// file is not updated. A new file is written even without edits, so an empty or
			// unchanged unit still gets created.
			if (edit.getChildrenSize() == 0 && file.exists())
				return result;
			edit.apply(document);
			InputStream contents = new ByteArrayInputStream(document.get().getBytes(StandardCharsets.UTF_8));
			// Existing files are overwritten with force set and without keeping local history;
			// otherwise the file is created.
			if (file.exists())
				file.setContents(contents, true, false, null);
			else
				file.create(contents, true, null);
		} catch (CoreException | BadLocationException e) {
			// Core and document failures are reported as a FileSyncError naming the target file.
			throw new FileSyncError(file, e);
		}
		// The binding is pointed at the file just written, so the next convert targets it even
		// after a rename, and the result records it as changed.
		binding.setFile(file);
		result.addChange(file);
		return result;
	}
}
