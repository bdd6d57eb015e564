/*
 * Builds JDK dynamic proxies that implement Eclipse workspace resource interfaces over plain
 * java.io.File objects, so tests can pass IFile, IFolder or IProject values without a running
 * workspace. Each proxy answers a fixed set of method names directly against the disk and throws
 * UnsupportedOperationException for any other name. A resource's project is always its immediate
 * parent directory. unwritable wraps one of these proxies in a second proxy whose writes fail.
 */
package com.elrovik.flower.mp;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;

/**
 * Workspace resources over the files of the disk, for the tests: a project is the parent folder.
 */
public class FileResources {

	/** An IFolder or IFile, as the file is a folder or not. */
	public static IResource resource(File file) {
		// The interface is chosen when this is called, so a path that does not exist yet is not a
		// directory and becomes an IFile.
		return (IResource) resource(file.isDirectory() ? IFolder.class : IFile.class, file);
	}

	/**
	 * Dispatch is by method name alone, so every overload of a name takes the same branch, and
	 * args[0] is read as its first argument.
	 */
	public static Object resource(Class<?> type, File file) {
		return Proxy.newProxyInstance(FileResources.class.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			switch (method.getName()) {
			case "getName": return file.getName();
			case "exists": return file.exists();
			// Children are sorted by File's natural order (path comparison) and wrapped again
			// through resource(File), so subdirectories come back as folders.
			case "members": return Arrays.stream(file.listFiles()).sorted().map(FileResources::resource).toArray(IResource[]::new);
			case "getFile": return resource(IFile.class, new File(file, (String) args[0]));
			case "getFolder": return resource(IFolder.class, new File(file, (String) args[0]));
			case "getParent": return resource(IFolder.class, file.getParentFile());
			case "getProject": return resource(IProject.class, file.getParentFile());
			case "getFullPath": return new Path(file.getAbsolutePath());
			// This agrees with getProject above: relative to the parent directory, the path is
			// just the name.
			case "getProjectRelativePath": return new Path(file.getName());
			case "getContents": return Files.newInputStream(file.toPath());
			case "create":
			case "setContents":
				// Parent directories are created first so a file in a new folder can be written,
				// and REPLACE_EXISTING makes create overwrite the same way setContents does.
				file.getParentFile().mkdirs();
				Files.copy((InputStream) args[0], file.toPath(), StandardCopyOption.REPLACE_EXISTING);
				return null;
			case "move": 
				Files.move(file.toPath(), ((IPath) args[0]).toFile().toPath());
				return null;
			case "copy": 
				Files.copy(file.toPath(), ((IPath) args[0]).toFile().toPath());
				return null;
			case "delete": 
				// This clears only the direct children before removing the file itself, because
				// File.delete removes a directory only when it is empty.
				for (File f : file.isDirectory() ? file.listFiles() : new File[0])
					f.delete();
				file.delete();
				return null;
			case "hashCode": return file.hashCode();
			// Equality compares the other object's toString with this path, so two proxies over
			// the same path are equal.
			case "equals": return args[0] != null && args[0].toString().equals(file.getPath());
			case "toString": return file.getPath();
			default: throw new UnsupportedOperationException(method.getName());
			}
		});
	}

	/** The file, whose writes fail. */
	public static IFile unwritable(File file) {
		Object target = resource(IFile.class, file);
		// create and setContents throw a CoreException carrying the cancel status, and every other
		// call is forwarded by reflection to the plain proxy.
		return (IFile) Proxy.newProxyInstance(FileResources.class.getClassLoader(), new Class<?>[] { IFile.class }, (proxy, method, args) -> {
			if (method.getName().equals("create") || method.getName().equals("setContents"))
				throw new CoreException(Status.CANCEL_STATUS);
			return method.invoke(target, args);
		});
	}
}
