/*
 * Gathers, for one class view, the compartments that may be filtered and the nodes inside each,
 * and sends them to the client as a FilterCompartments_SetData command. execute walks the class
 * view's children and skips the first one and any that ViewDescriptors excludes from filtering. It
 * wraps each remaining child as a CompartmentEntity holding its id, label and visibility, then
 * adds that child's compartment nodes. execute only reads the diagram and sends a reply, so undo
 * and redo do nothing, and the command reports that it merges with the previous one.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mediaprovider.ContributionRegistry;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.MergeableCommand;
import com.elrovik.flower.mp.command.javatoflex.FilterCompartments_SetData;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.LabelViewDetails;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptors;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.uml2.uml.Element;

public class FilterCompartments_GetData extends AbstractEMFDiagramCommand implements MergeableCommand {
	/**
	 * Transfer bean for one view: its id from the editing context, its label text and its
	 * visibility flag.
	 */
	static public class ElementEntity {
		private long id;
		private String text;
		private boolean visible;
		
		public long getId() {
			return id;
		}
		
		public void setId(long id) {
			this.id = id;
		}
		
		public String getText() {
			return text;
		}
		
		public void setText(String text) {
			this.text = text;
		}
		
		public boolean isVisible() {
			return visible;
		}
		
		public void setVisible(boolean visible) {
			this.visible = visible;
		}
		
		public ElementEntity(Element element){
		}
		
		public ElementEntity(View element){
			this.id = EditingContext.getObjectId(element);
			// The cast requires the view's details to be LabelViewDetails; any other details type
			// throws ClassCastException.
			this.text = ((LabelViewDetails)element.getViewDetails()).label;
			this.visible = ViewDescriptors.isVisible(element);
		}		
	}
	
	static public class CompartmentEntity extends ElementEntity {
		/**
		 * Starts empty and is filled by addChildElement, unless setChildren replaces the whole
		 * list.
		 */
		private List<ElementEntity> children = new ArrayList<FilterCompartments_GetData.ElementEntity>();
		
		public List<ElementEntity> getChildren() {
			return children;
		}
		
		public void setChildren(List<ElementEntity> children) {
			this.children = children;
		}
		
		public CompartmentEntity(View element) {
			super(element);
		}
		
		/**
		 * Each nested node becomes a plain ElementEntity, so the tree is never more than one level
		 * deep below a compartment.
		 */
		public void addChildElement(Node child){
			children.add(new ElementEntity(child));
		}
	}
	
	private static final String[] STRINGS = {
		decode(""),
		decode("")
	};
	
	/**
	 * Decodes an XOR-obfuscated string literal.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 122;
				break;
			case 1:
				key = 58;
				break;
			case 2:
				key = 44;
				break;
			case 3:
				key = 109;
				break;
			default:
				key = 57;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	private int classId;
	
	public int getClassId() {
		return classId;
	}
	
	public void setClassId(int classId) {
		this.classId = classId;
	}

	@Override
	public void execute() {
		List<CompartmentEntity> entities = new ArrayList<FilterCompartments_GetData.CompartmentEntity>();
		
		View clazz = (View)EditingContext.getObjectById(classId);
		// Which child is skipped depends on the order that getAllChildren returns.
		boolean firstChild = true;
		for (Node child : clazz.getAllChildren()){
			// the first child is not offered for filtering
			if(firstChild){
				firstChild = false;
				continue;
			}
			if(ViewDescriptors.isExcludedFromFilter(child))
				continue;
			CompartmentEntity compartmentEntity = new CompartmentEntity(child);
			for(Node nestedChild : ViewDescriptors.getCompartmentChildren(child)){
				// Nested nodes whose view type equals STRINGS[1] are left out of the compartment's
				// children.
				if(STRINGS[1].equals(nestedChild.getViewType()))
					continue;
				compartmentEntity.addChildElement(nestedChild);
			}
			entities.add(compartmentEntity);
		}
		
		// With zero entities, for example when the class view's only child is the skipped first
		// one, no reply is sent at all.
		if(entities.size() > 0){
			FilterCompartments_SetData filterCompartments_SetData = new FilterCompartments_SetData(classId, entities);
			this.communicationChannel.sendCommand(filterCompartments_SetData);
		}
	}
	
	public FilterCompartments_GetData() {
		// The label is fixed at construction because execute never sets it.
		setLabel(ContributionRegistry.INSTANCE.getMessage(STRINGS[0]));
	}
	
	@Override
	public void undo() {
	}

	@Override
	public void redo() {
	}

	public boolean isMergeWithPreviousCommand() {
		return true;
	}

}
