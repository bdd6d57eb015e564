package com.elrovik.flower.mp.eclipse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OverwriteFileDialogTest {

	static Object resource(Class<?> type, File file) {
		return Proxy.newProxyInstance(OverwriteFileDialogTest.class.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			switch (method.getName()) {
			case "exists": return file.exists();
			case "getFullPath": return new Path(file.getAbsolutePath());
			case "getParent": return resource(IFolder.class, file.getParentFile());
			case "getFile": return resource(IFile.class, new File(file, (String) args[0]));
			case "delete": 
				for (File f : file.isDirectory() ? file.listFiles() : new File[0])
					f.delete();
				file.delete();
				return null;
			case "copy": 
				Files.copy(file.toPath(), ((IPath) args[0]).toFile().toPath());
				return null;
			case "hashCode": return file.hashCode();
			case "equals": return args[0] != null && args[0].toString().equals(file.getPath());
			case "toString": return file.getPath();
			default: throw new UnsupportedOperationException(method.getName());
			}
		});
	}

	@Test
	void keepingCopiesTheNewFileOverTheTargetAndOverwritingAlsoRemovesTheFolder(@TempDir File root) throws Exception {
		File folder = new File(root, "new");
		File container = new File(root, "src");
		folder.mkdirs();
		container.mkdirs();
		Files.writeString(new File(folder, "a.txt").toPath(), "new");
		Files.writeString(new File(container, "a.txt").toPath(), "old");
		IFolder targetFolder = (IFolder) resource(IFolder.class, folder);
		ButtonHelper helper = new ButtonHelper(null, null, false);

		new OverwriteFileDialog(helper, null, (IFile) resource(IFile.class, new File(container, "a.txt")), targetFolder.getFile("a.txt"), targetFolder).buttonPressed(1025);
		assertEquals("new", Files.readString(new File(container, "a.txt").toPath()));
		assertTrue(folder.exists());

		Files.writeString(new File(folder, "a.txt").toPath(), "newer");
		new OverwriteFileDialog(helper, null, (IFile) resource(IFile.class, new File(container, "a.txt")), targetFolder.getFile("a.txt"), targetFolder).buttonPressed(1024);
		assertEquals("newer", Files.readString(new File(container, "a.txt").toPath()));
		assertFalse(folder.exists());
	}
}
