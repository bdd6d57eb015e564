/*
 * Calls OverwriteFileDialog.buttonPressed directly, without opening the dialog, on files in a
 * temporary folder. A folder named new holds a.txt with new content, and a src container holds an
 * older a.txt. Button id 1025 must copy the new file over the src file and leave the new folder.
 * Button id 1024 must copy it and remove the folder as well.
 */
package com.elrovik.flower.mp.eclipse;

import static com.elrovik.flower.mp.FileResources.resource;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OverwriteFileDialogTest {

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

		// The file replaced is the src copy; the new file and its folder both come from
		// targetFolder.
		new OverwriteFileDialog(helper, null, (IFile) resource(IFile.class, new File(container, "a.txt")), targetFolder.getFile("a.txt"), targetFolder).buttonPressed(1025);
		assertEquals("new", Files.readString(new File(container, "a.txt").toPath()));
		assertTrue(folder.exists());

		// The new file gets fresh content, so the second press can be seen to copy again; after
		// 1024 the folder itself must be gone.
		Files.writeString(new File(folder, "a.txt").toPath(), "newer");
		new OverwriteFileDialog(helper, null, (IFile) resource(IFile.class, new File(container, "a.txt")), targetFolder.getFile("a.txt"), targetFolder).buttonPressed(1024);
		assertEquals("newer", Files.readString(new File(container, "a.txt").toPath()));
		assertFalse(folder.exists());
	}
}
