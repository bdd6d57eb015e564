/*
 * Maps each class or interface owned by a package to a FileBinding of a file in the package's
 * folder. create names the file after the type, borrows the extension from a sibling's bound file,
 * and parses a minimal package and type skeleton into a ValueHolder. remove deletes the bound
 * file. sync picks one of three synchronizers by the kind of type and unit, points it at the
 * folder and unit, and runs it.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.Type;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.FileBinding;
import com.elrovik.flower.mp.metamodel.codesync.ObjectMapping;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

/**
 * Writes the classes and interfaces of a package into their AS units, making the units of
 * new types and deleting the files of types deleted in the model.
 */
public class PackageCodeSync extends ObjectMapping<Type, FileBinding<ValueHolder<?>>, IFolder> {

	/**
	 * Used for classes whose unit holds MXML parts.
	 */
	private ClassCodeSync xmlClassSync;

	/**
	 * Used for every interface.
	 */
	private AttributeCodeSync interfaceSync;

	/**
	 * Used for classes whose unit is plain AS.
	 */
	private ClassUnitWriter classSync;

	public PackageCodeSync(SyncContext context, ClassCodeSync xmlClassSync, AttributeCodeSync interfaceSync, ClassUnitWriter classSync) {
		this.xmlClassSync = xmlClassSync;
		this.interfaceSync = interfaceSync;
		this.classSync = classSync;
	}

	@Override
	protected boolean matches(Type type) {
		// Types other than classes and interfaces get no file.
		return type instanceof Class || type instanceof Interface;
	}

	// The unit of a new type goes into a file with the extension of its package's other units.
	@Override
	protected FileBinding<ValueHolder<?>> create(Type type, IFolder folder) {
		String name = type.getName();
		// The first sibling whose data is a FileBinding with a file supplies the extension. For
		// example, a sibling bound to Shape.as makes Circle into Circle.as. With no such sibling
		// the file name has no extension.
		for (Type other : type.getPackage().getOwnedTypes())
			if (other instanceof CodeSyncElement && ((CodeSyncElement) other).getData() instanceof FileBinding
					&& ((FileBinding<?>) ((CodeSyncElement) other).getData()).getFile() != null) {
				name += '.' + ((FileBinding<?>) ((CodeSyncElement) other).getData()).getFile().getFullPath().getFileExtension();
				break;
			}
		// For a class Circle in package a.b the text is "package a.b {\n\tpublic class Circle
		// {\n\t}\n}\n".
		String source = "package " + String.join(".", packagePath(type)) + " {\n\tpublic " + (type instanceof Interface ? "interface " : "class ") + type.getName() + " {\n\t}\n}\n";
		// The holder's value is null, so holdsXmlParts is false and units made here are later
		// synced by classSync.
		return new FileBinding<ValueHolder<?>>(folder.getFile(name), new ValueHolder<Object>(null, new unnamed.StreamWriter().parseFile(new StringReader(source)), null));
	}

	private static List<String> packagePath(Type type) {
		List<String> names = new ArrayList<String>();
		List<Package> packages = CodeSyncUtil.getContainingPackages(type);
		// Skips the last package of the list and reverses the rest. For example, a list [b, a,
		// model] gives a then b, which joins to "a.b".
		for (int i = packages.size() - 2; i >= 0; i--)
			names.add(packages.get(i).getName());
		return names;
	}

	@Override
	protected void remove(Type type, IFolder folder, FileBinding<ValueHolder<?>> unit) {
		try {
			// A file that is already gone is left alone. A CoreException is rethrown unchecked,
			// with the file name as its message.
			if (unit.getFile().exists())
				unit.getFile().delete(true, null);
		} catch (CoreException e) {
			throw new RuntimeException(unit.getFile().getName(), e);
		}
	}

	@Override
	protected SyncResult sync(Type type, IFolder folder, FileBinding<ValueHolder<?>> unit) throws CodeSyncException {
		// The choice is made in order: an interface goes to interfaceSync, a unit with XML parts
		// to xmlClassSync, anything else to classSync.
		FeatureSyncBase<?> sync = type instanceof Interface ? interfaceSync : unit.getValue().holdsXmlParts() ? xmlClassSync : classSync;
		sync.setFolder(folder);
		// The chosen synchronizer needs its folder and unit set before synchronize runs.
		sync.typeHelper.unit = unit.getValue().getFirstElement();
		if (type instanceof Interface)
			return interfaceSync.synchronize((Interface) type, unit.getValue());
		// Only classes reach this line, so the cast holds.
		return unit.getValue().holdsXmlParts() ? xmlClassSync.synchronize((Class) type, unit.getValue())
				: classSync.synchronize((Class) type, unit.getValue());
	}
}
