/*
 * Offers an action on UML data types that builds a container of the same name from the selected
 * data type and links the two. It then runs one compound command on the owner's command stack that
 * adds the container to the owner's owned types and applies an edge command to the data type.
 * Afterwards it may advance the shared counter that the clear actions in this package read.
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

import unnamed.RuntimeSwitch;

public class DataTypeToClassAction extends FlowerActionContribution
{
	private static final String[] TEXTS;
	
	static
	{
		TEXTS = new String[] { decode(""), decode("") };
	}
	
	// texts are stored XOR-masked and unmasked when the class loads
	private static String decode(String masked)
	{
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
			case 0:
				key = 101;
				break;
			case 1:
				key = 13;
				break;
			case 2:
				key = 83;
				break;
			case 3:
				key = 121;
				break;
			default:
				key = 115;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public DataTypeToClassAction()
	{
		label = TEXTS[1];
		imagePath = TEXTS[0];
		getClassesVisibility().add(DataType.class);
	}
	
	public void run(List<?> selection)
	{
		// The counter is read before the command runs and written back incremented only when
		// RuntimeSwitch.enabled holds; for example 0 becomes 1, after which both clear actions
		// stop descending.
		int counter = ExecutionState.counter;
		DataType dt = (DataType) selection.get(0);
		// The add below uses the Package owned-type feature on this owner, so the data type's
		// owner is expected to be a package.
		Element parent = dt.getOwner();
		
		ASContainer aclass = (ASContainer) ModelElementFactory.create(
				CodeSyncFactory.INSTANCE,
				CodeSyncAsPackage.factory.getExtraFactory(), dt);
		aclass.setName(dt.getName());
		
		// Linking happens before the commands run, so the link exists even though the container is
		// not yet in the model.
		CodeSyncUtil.linkElements(dt, aclass);
		
		// Both edits go into one compound command so they execute, and can be undone, as a single
		// step.
		CompoundCommand cc = new CompoundCommand();
		EditingContext ctx = EditingContext.of(parent);
		cc.append((AbstractCommand) AddCommand.create(ctx, parent,
				UMLPackage.eINSTANCE.getPackage_OwnedType(), aclass));
		cc.append(AbstractEdgeCommand.create(ctx, dt, true));
		
		ctx.getCommandStack().execute(cc);
		if (RuntimeSwitch.enabled)
		{
			counter++;
			ExecutionState.counter = counter;
		}
	}
}
