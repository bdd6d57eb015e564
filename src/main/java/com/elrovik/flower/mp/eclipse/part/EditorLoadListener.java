/*
 * Builds a script call in the editor's browser once its page has loaded, then tells the other side
 * of the editor's channel to initialize contributions. The script's arguments come from the ids of
 * every action contributor found in the model context's user data for the diagram, turned into
 * script arguments by the editor. They are placed between two decoded string constants. The script
 * runs before the initialize command is sent.
 */
package com.elrovik.flower.mp.eclipse.part;

import java.util.Iterator;

import org.eclipse.swt.browser.ProgressEvent;
import org.eclipse.swt.browser.ProgressListener;

import com.elrovik.flower.mediaprovider.ActionContributor;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.FlowerDefinition;
import com.elrovik.flower.mp.contributions.FlowerContributionRepository;

	/**
	 * Called when the editor's browser finishes loading
	 */
	class EditorLoadListener implements ProgressListener {

		final FlowerDiagramEditor editor;

		EditorLoadListener(FlowerDiagramEditor editor){
			this.editor = editor;
		}

		public void changed(ProgressEvent event) {
		}

		public void completed(ProgressEvent event) {
			String functionParam = "";

			// The editor input must be a DiagramEditorInput, or the cast throws
			// ClassCastException.
			FlowerDefinition fd = EditingContext.getModelContext(((DiagramEditorInput)editor.getEditorInput()).getDiagram()).getUserData();
			boolean first = true;
			for (Iterator iterator = fd.getProviders().iterator(); iterator.hasNext();) {
				ActionContributor contributor = (ActionContributor) iterator.next();
				for (String id : contributor.getIds()) {
					if (!first) {
						functionParam += "";
					} else {
						first = false;
					}
					functionParam += FlowerDiagramEditor.toScriptArgument(editor, id);
				}
			}

			// The first decoded constant goes before the arguments and the second goes after them.
			FlowerDiagramEditor.getBrowser(editor).execute(strings[0] + functionParam + strings[1]);
			editor.getCommunicationChannel().sendCommand(FlowerContributionRepository.INSTANCE.createInitializeCommand());
		}

		private static final String[] strings = { decode(""), decode("") };

		/**
		 * Each character is XORed with one of five keys chosen by its index modulo 5, so index 5
		 * reuses the key of index 0. Running the result through again restores the input.
		 */
		private static String decode(String encoded) {
			char[] chars = encoded.toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int key;
				switch (i % 5) {
				case 0:
					key = 45;
					break;
				case 1:
					key = 52;
					break;
				case 2:
					key = 115;
					break;
				case 3:
					key = 43;
					break;
				default:
					key = 109;
					break;
				}
				chars[i] = (char) (chars[i] ^ key);
			}
			return new String(chars).intern();
		}
	}
