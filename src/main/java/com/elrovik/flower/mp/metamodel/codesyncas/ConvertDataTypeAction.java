/*
 * Runs as a menu action on a selected UML DataType and turns it into an ASClassifier in the same
 * owner. The action first builds the classifier with the data type's name and copied element info.
 * It then adds the classifier to the owner's owned types and appends an edge command for the data
 * type. Both steps run as one compound command on the owner's command stack. The constructor takes
 * the image and label from a decoded string table and makes the action visible for DataType
 * selections.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.ModelElementFactory;
import com.elrovik.flower.mp.command.AbstractEdgeCommand;
import com.elrovik.flower.mp.contributions.FlowerActionContribution;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;

import java.util.List;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.uml2.uml.DataType;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;

public class ConvertDataTypeAction extends FlowerActionContribution {

	/**
	 * The constructor reads index 0 as the image and index 1 as the label.
	 */
	private static final String[] viewTypes = new String[] {
		decode(""),
		decode("")
	};
	
	public ConvertDataTypeAction() {
		super();
		this.label = viewTypes[1];
		this.image = viewTypes[0];
		// Registering DataType here is what lets run cast the first selected element to DataType.
		this.getClassesVisibility().add(DataType.class);		
	}

	/**
	 * Strings are stored XOR-encoded with a repeating five-value key.
	 */
	private static String decode(String encoded) {
		// Each char is XORed with a key picked by its position modulo 5, so positions 0 and 5
		// share a key; running the result through again restores the input.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 66;
				break;
			case 1:
				key = 3;
				break;
			case 2:
				key = 16;
				break;
			case 3:
				key = 86;
				break;
			default:
				key = 35;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	@Override
	public void run(List<?> selectedElements) {
		// Only the first selected element is converted; any further selections are ignored.
		DataType dataType = (DataType) selectedElements.get(0);
		Element root = dataType.getOwner();
		ASClassifier asClassifier = (ASClassifier) ModelElementFactory.createElement(CodeSyncFactory.INSTANCE, CodeSyncAsPackage.INSTANCE.getASClassifier(), dataType);
		asClassifier.setName(dataType.getName());
		CodeSyncUtil.copyElementInfo(dataType, asClassifier);
		CompoundCommand compoundCommand = new CompoundCommand();
		EditingContext editingContext = EditingContext.getEditingContext(root);

		// The classifier is added through the Package owned-type feature of the data type's owner,
		// so the owner is expected to be a package.
		compoundCommand.append((AbstractCommand) AddCommand.create(editingContext, root, 
				UMLPackage.eINSTANCE.getPackage_OwnedType(), asClassifier));
			
		// Appended after the add, so the compound command runs it once the new classifier is
		// already in the owner.
		compoundCommand.append(AbstractEdgeCommand.create(editingContext, dataType, true));
		
		// Executing through the command stack makes the add and the edge command one undoable
		// unit.
		editingContext.getCommandStack().execute(compoundCommand);
	}
	
}
