/*
 * Provides a model merge viewer that adds a toolbar action to rerun the comparison with the sides
 * swapped, and sends merges through MyMergeService. copy merges the chosen differences, empties
 * the compare input's element list and calls its change listeners. It then stores a snapshot of
 * the diff and match models in the configuration and marks only the receiving side dirty.
 * copyDiffRightToLeft prepares the merge service for the input before copying the current
 * selection.
 */
package com.elrovik.flower.mp.eclipse.compare.diff.viewer;

import com.elrovik.flower.mp.eclipse.compare.diff.FlowerCompareUtils;
import com.elrovik.flower.mp.eclipse.compare.diff.MyCompareAction;
import com.elrovik.flower.mp.eclipse.compare.diff.merger.MyMergeService;

import java.util.List;
import java.util.ResourceBundle;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.structuremergeviewer.ICompareInputChangeListener;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.widgets.Composite;

import org2.eclipse.emf.compare.diff.metamodel.ComparisonResourceSetSnapshot;
import org2.eclipse.emf.compare.diff.metamodel.ComparisonResourceSnapshot;
import org2.eclipse.emf.compare.diff.metamodel.DiffElement;
import org2.eclipse.emf.compare.diff.metamodel.DiffFactory;
import org2.eclipse.emf.compare.diff.metamodel.DiffModel;
import org2.eclipse.emf.compare.diff.metamodel.DiffResourceSet;
import org2.eclipse.emf.compare.match.metamodel.MatchModel;
import org2.eclipse.emf.compare.match.metamodel.MatchResourceSet;
import org2.eclipse.emf.compare.ui.AbstractCompareAction;
import org2.eclipse.emf.compare.ui.ModelCompareInput;
import org2.eclipse.emf.compare.ui.viewer.content.ModelContentMergeViewer;

public class MyModelContentMergeViewer extends ModelContentMergeViewer {

    /**
     * Stays null until createToolItems builds the toolbar.
     */
    private Action swapRemoteWithLocal;

	/**
	 * Resolved once at class load through decode; used as the bundle key, toolbar group id,
	 * configuration property and the names of private fields read by reflection.
	 */
	private static final String SWAP_ACTION_KEY = decode("");
	private static final String TOOLBAR_GROUP = decode("");
	private static final String SNAPSHOT_PROPERTY = decode("");
	private static final String LISTENERS_FIELD = decode("");
	private static final String ELEMENTS_FIELD = decode("");

	// XORs each character with a repeating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// Position i uses key i % 5, so index 5 reuses the key of index 0; because XOR is its
			// own inverse, decoding a result again gives back the input.
			switch (i % 5) {
			case 0:
				key = 28;
				break;
			case 1:
				key = 53;
				break;
			case 2:
				key = 40;
				break;
			case 3:
				key = 44;
				break;
			default:
				key = 102;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning lets equal results share one String instance.
		return new String(chars).intern();
	}

	public MyModelContentMergeViewer(Composite parent, CompareConfiguration cc) {
	    super(parent, cc);
	}
	
	@Override
	protected void createToolItems(ToolBarManager tbm) {
		super.createToolItems(tbm);
		// Label and icon come from the BUNDLE_NAME bundle under SWAP_ACTION_KEY; running it reruns
		// the comparison with the two sides inverted.
		swapRemoteWithLocal = new AbstractCompareAction(ResourceBundle.getBundle(BUNDLE_NAME), SWAP_ACTION_KEY) {
			@Override
			public void run() {
				MyCompareAction.runAgainInverted();
			}
		};
		ActionContributionItem item = new ActionContributionItem(swapRemoteWithLocal);
		item.setVisible(true);
		// Places the item first in its group; JFace throws IllegalArgumentException if the manager
		// has no group with this id.
		tbm.prependToGroup(TOOLBAR_GROUP, item);
	}
	
	// Merges the given differences, stores a snapshot of the comparison in the configuration
	// and updates the dirty flags of both sides.
	@Override
    protected void copy(List<DiffElement> diffs, final boolean leftToRight) {
        // An empty list does nothing: no merge, no snapshot, and the dirty flags keep their
        // values.
        if (diffs.size() > 0) {            
        	{        		
      	    // Both flags are cleared before merging and set again below from the copy direction.
      	    setRightDirty(false);
      	    setLeftDirty(false);
      	    
      	    modelCompareInput_copy(diffs, leftToRight);  	    

//                create the snapshot of the diff model after the copy
      	    boolean diffModel = ((ModelCompareInput) getInput()).getDiff() instanceof DiffModel;
                if(diffModel) {
                    ComparisonResourceSnapshot snapshot = DiffFactory.eINSTANCE
                        .createComparisonResourceSnapshot();
                    snapshot.setDiff((DiffModel)((ModelCompareInput) getInput()).getDiff());
                    snapshot.setMatch((MatchModel)((ModelCompareInput) getInput()).getMatch());
                    // Taken after the merge, so the snapshot holds the post-copy models and
                    // replaces any earlier one under this property.
                    getConfiguration().setProperty(SNAPSHOT_PROPERTY, snapshot);  
                }
                else {
                    ComparisonResourceSetSnapshot snapshot = DiffFactory.eINSTANCE
                        .createComparisonResourceSetSnapshot();
                    snapshot.setDiffResourceSet((DiffResourceSet)((ModelCompareInput) getInput()).getDiff());
                    snapshot.setMatchResourceSet((MatchResourceSet)((ModelCompareInput) getInput()).getMatch());
                    getConfiguration().setProperty(SNAPSHOT_PROPERTY, snapshot);  
                }
          	    
                // Update dirty flags and refresh the viewer
                final boolean leftEditable = !leftToRight && getConfiguration().isLeftEditable();
                final boolean rightEditable = leftToRight && getConfiguration().isRightEditable();
                
                setLeftDirty(leftEditable);
                setRightDirty(rightEditable);
                update();        		
            }
        }
	}
	
	/**
	 * Merges the given differences and notifies the listeners of the compare input.
	 */
	private void modelCompareInput_copy(List<DiffElement> diffs, boolean leftToRight) {
			MyMergeService.merge(diffs, leftToRight);
			
			modelCompareInput_fireCompareInputChanged();
	}

	private void modelCompareInput_fireCompareInputChanged() {
		final ModelCompareInput modelCompareInput = (ModelCompareInput) getInput();
		{
			// clear the list held in the private field and reset the field to null
			List<?> elements = (List<?>) FlowerCompareUtils.getPrivateField(ModelCompareInput.class, ELEMENTS_FIELD, modelCompareInput);
			elements.clear();
			FlowerCompareUtils.setPrivateField(ModelCompareInput.class, ELEMENTS_FIELD, modelCompareInput, null);
		}
		
		// Each listener is called in list order with the same input.
		List<ICompareInputChangeListener> changeListeners = (List<ICompareInputChangeListener>) FlowerCompareUtils.getPrivateField(ModelCompareInput.class, LISTENERS_FIELD, modelCompareInput);
		for (ICompareInputChangeListener listener : changeListeners) {
			listener.compareInputChanged(modelCompareInput);
		}
	}
	
	/**
	 * Copies all currently selected differences from right to left.
	 */
	@Override
	protected void copyDiffRightToLeft() {
		// A null selection skips the copy, but the copy state is still switched off below.
		if(currentSelection != null) {
			MyMergeService.createCopierAndAdderIfNeeded((ModelCompareInput) getInput());
			copy(currentSelection, false);
			// Emptied after copying so the same differences are not applied again.
			currentSelection.clear();
		}
		switchCopyState(false);
	}
	
}
