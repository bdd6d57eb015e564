/*
 * Matches each AS source file of a folder to a class or interface of a model package, then
 * synchronizes the pair. getType parses a file lazily and caches the parse in the binding, so
 * isUnset, findMatchingObject, getDeclarationKey and getJavadocComment all share one parse. The
 * type name is the key on both sides, and createSyncInfo passes the matched pair to one of three
 * writers.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.Type;

import com.elrovik.flower.mp.metamodel.codesync.AbstractObjectMapping;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.FileBinding;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import unnamed.DetailBlock;
import unnamed.RefNode2;

/**
 * Reads the AS files of a folder into the classes and interfaces of a package, one type
 * per file; the class of an MXML file is read by the MXML class reader.
 */
public class ClassSyncComposite extends AbstractObjectMapping<Type, FileBinding<ValueHolder<?>>> {

	private ClassSync classSync;

	private InterfaceSync interfaceSync;

	private InterfaceSyncComposite xmlClassSync;

	public ClassSyncComposite(SyncContext context, ClassSync classSync, InterfaceSync interfaceSync, InterfaceSyncComposite xmlClassSync) {
		super(context);
		this.classSync = classSync;
		this.interfaceSync = interfaceSync;
		this.xmlClassSync = xmlClassSync;
	}

	private DetailBlock getType(FileBinding<ValueHolder<?>> unit) {
		if (unit.getValue() == null) {
			// The file is parsed once per binding; the value set here is reused on every later
			// call. Read or close failures become a RuntimeException that carries the file name.
			try (InputStream contents = unit.getFile().getContents()) {
				unit.setValue(new ValueHolder<Object>(null, new unnamed.StreamWriter().parseFile(new InputStreamReader(contents, StandardCharsets.UTF_8)), null));
			} catch (CoreException | IOException e) {
				throw new RuntimeException(unit.getFile().getName(), e);
			}
		}
		// A parse with no element yields null, which isUnset reports as an unset file.
		return unit.getValue().getElement() == null ? null : unit.getValue().getElement().getRange();
	}

	@Override
	protected boolean isUnset(FileBinding<ValueHolder<?>> unit, Map<Object, Type> syncedElements) {
		return getType(unit) == null;
	}

	@Override
	protected Type findMatchingObject(Collection<Type> candidates, FileBinding<ValueHolder<?>> unit) {
		// A RefNode2 range is looked up as a contract class and any other range as a classifier
		// class.
		return lookup(candidates, CodeSyncFactory.INSTANCE, getType(unit) instanceof RefNode2
				? CodeSyncAsPackage.MetaModelClasses.getContractClass() : CodeSyncAsPackage.MetaModelClasses.getClassifierClass());
	}

	@Override
	protected Object getDeclarationKey(FileBinding<ValueHolder<?>> unit) {
		// This is null when the file declares no type, and otherwise the type name, compared with
		// getObjectKey's model type name.
		return getType(unit) == null ? null : getType(unit).getName();
	}

	@Override
	protected Object getObjectKey(Type type) {
		return type.getName();
	}

	@Override
	protected String getDisplayName(FileBinding<ValueHolder<?>> unit) {
		return unit.getFileName();
	}

	@Override
	protected String getJavadocComment(FileBinding<ValueHolder<?>> unit) {
		return CodeSyncUtil.extractComment(getType(unit).getAttribute());
	}

	@Override
	protected SyncResult createSyncInfo(Type type, FileBinding<ValueHolder<?>> unit) throws CodeSyncException {
		SyncResult result = super.createSyncInfo(type, unit);
		// Interfaces are tested first, so they never reach the class writers. Classes whose holder
		// has XML parts go to the MXML writer, and the rest go to the AS class writer; the casts
		// expect an Interface or a Class.
		if (type instanceof Interface)
			result.add(interfaceSync.synchronize((Interface) type, unit.getValue()));
		else if (unit.getValue().holdsXmlParts())
			result.add(xmlClassSync.synchronize((Class) type, unit.getValue()));
		else
			result.add(classSync.synchronize((Class) type, unit.getValue()));
		return result;
	}
}
