/*
 * Maps the Java files of a folder onto UML classes and interfaces, pairing them by simple type
 * name. getType parses each FileBinding lazily and caches the CompilationUnit in the binding, so
 * later hooks reuse the same tree. Once a type is paired with a file, createSyncInfo passes the
 * unit to the interface sync or the class sync, depending on the kind of the UML element.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import java.util.Collection;
import java.util.Map;

import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.Javadoc;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.Type;

import com.elrovik.flower.mp.metamodel.codesync.AbstractObjectMapping;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.FileBinding;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

/**
 * Reads the Java files of a folder into the classes and interfaces of a package, one type
 * per file.
 */
public class ClassifierSync extends AbstractObjectMapping<Type, FileBinding<CompilationUnit>> {

	private ClassSync classSync;

	private InterfaceSync interfaceSync;

	public ClassifierSync(SyncContext context, ClassSync classSync, InterfaceSync interfaceSync) {
		super(context);
		this.classSync = classSync;
		this.interfaceSync = interfaceSync;
	}

	/**
	 * The first call parses the file and stores the result in the binding. Later calls, from any
	 * hook, reuse that tree and only look up its type declaration.
	 */
	private TypeDeclaration getType(FileBinding<CompilationUnit> unit) {
		if (unit.getValue() == null)
			unit.setValue(ElementContext.parse(unit.getFile()));
		return AstHelper.getTypeDeclaration(unit.getValue());
	}

	@Override
	protected boolean isUnset(FileBinding<CompilationUnit> unit, Map<Object, Type> syncedElements) {
		return getType(unit) == null;
	}

	@Override
	protected Type findMatchingObject(Collection<Type> candidates, FileBinding<CompilationUnit> unit) {
		return lookup(candidates, CodeSyncJavaFactory.INSTANCE, getType(unit).isInterface()
				? CodeSyncJavaPackage.eINSTANCE.getRealizationClass() : CodeSyncJavaPackage.eINSTANCE.getClassifierClass());
	}

	@Override
	protected Object getDeclarationKey(FileBinding<CompilationUnit> unit) {
		return getType(unit) == null ? null : getType(unit).getName().getIdentifier();
	}

	@Override
	protected Object getObjectKey(Type type) {
		return type.getName();
	}

	@Override
	protected String getDisplayName(FileBinding<CompilationUnit> unit) {
		return unit.getFileName();
	}

	@Override
	protected String getJavadocComment(FileBinding<CompilationUnit> unit) {
		Javadoc javadoc = getType(unit).getJavadoc();
		return javadoc == null ? null : CodeSyncUtil.extractComment(javadoc.toString());
	}

	@Override
	protected SyncResult createSyncInfo(Type type, FileBinding<CompilationUnit> unit) throws CodeSyncException {
		SyncResult result = super.createSyncInfo(type, unit);
		if (type instanceof Interface)
			result.add(interfaceSync.syncInterface((Interface) type, unit.getValue()));
		else
			result.add(classSync.syncInterface((Class) type, unit.getValue()));
		return result;
	}
}
