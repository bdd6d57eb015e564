/*
 * Checks that ExportDiagramCommand, given a path and content, writes that content to the path when
 * executed. The content holds a non-ASCII character. Reading the file back as UTF-8 must return it
 * unchanged, which pins the encoding the command writes.
 */
package com.elrovik.flower.mp.eclipse.command.flextojava;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExportDiagramCommandTest {

	@TempDir
	Path dir;

	@Test
	void writesWhatFlexSendsToTheChosenPath() throws Exception {
		Path file = dir.resolve("diagram.svg");
		ExportDiagramCommand command = new ExportDiagramCommand();
		command.setSelectedPath(file.toString());
		command.setContent("<svg>\u00e9</svg>");
		command.executeCommand();
		assertEquals("<svg>\u00e9</svg>", new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
	}
}
