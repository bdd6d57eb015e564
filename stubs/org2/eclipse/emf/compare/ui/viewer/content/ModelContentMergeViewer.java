// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.ui.viewer.content;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ResourceBundle;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.contentmergeviewer.ContentMergeViewer;
import org.eclipse.compare.internal.MergeViewerContentProvider;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

import org2.eclipse.emf.compare.EMFComparePlugin;
import org2.eclipse.emf.compare.diff.metamodel.DiffElement;
import org2.eclipse.emf.compare.match.metamodel.MatchModel;
import org2.eclipse.emf.compare.match.metamodel.MatchResourceSet;
import org2.eclipse.emf.compare.ui.AbstractCompareAction;
import org2.eclipse.emf.compare.ui.ModelCompareInput;

/**
 * Shows the left and right models of a {@link ModelCompareInput} as trees; the differences of the elements
 * selected on the right side become the current selection, which subclasses merge.
 */
public abstract class ModelContentMergeViewer extends ContentMergeViewer {

	public static final String BUNDLE_NAME = ModelMergeViewerResources.class.getName();

	static final String COPY_DIFF_RIGHT_TO_LEFT = "action.CopyDiffRightToLeft.";

	protected List<DiffElement> currentSelection = new ArrayList<DiffElement>();

	private final ComposedAdapterFactory adapterFactory = new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE);

	private TreeViewer leftPart;

	private TreeViewer rightPart;

	private Action copyDiffRightToLeftAction;

	public ModelContentMergeViewer(Composite parent, CompareConfiguration config) {
		super(SWT.NONE, ResourceBundle.getBundle(BUNDLE_NAME), config);
		adapterFactory.addAdapterFactory(new ResourceItemProviderAdapterFactory());
		adapterFactory.addAdapterFactory(new ReflectiveItemProviderAdapterFactory());
		setContentProvider(new MergeViewerContentProvider(config));
		buildControl(parent);
	}

	public CompareConfiguration getConfiguration() {
		return getCompareConfiguration();
	}

	public void update() {
		refresh();
	}

	/** A plain compare input of the framework is compared by the adapter registered for it. */
	@Override
	public void setInput(Object input) {
		if (input instanceof ICompareInput && !(input instanceof ModelCompareInput)) {
			Object compared = Platform.getAdapterManager().loadAdapter(input, ModelCompareInput.class.getName());
			if (compared != null) {
				input = compared;
			}
		}
		super.setInput(input);
	}

	/**
	 * Builds two plain trees, unlike EMF Compare's viewer, whose panes also offer a properties tab
	 * and whose center draws links between differences.
	 */
	@Override
	protected void createControls(Composite composite) {
		leftPart = createTree(composite);
		rightPart = createTree(composite);
		rightPart.addSelectionChangedListener(event -> {
			currentSelection = getDiffs(((IStructuredSelection) event.getSelection()).toList());
			switchCopyState(!currentSelection.isEmpty());
		});
	}

	private TreeViewer createTree(Composite composite) {
		TreeViewer tree = new TreeViewer(composite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		tree.setContentProvider(new AdapterFactoryContentProvider(adapterFactory) {
			@Override
			public Object[] getElements(Object input) {
				return input instanceof Collection<?> ? ((Collection<?>) input).toArray() : super.getElements(input);
			}
		});
		tree.setLabelProvider(new AdapterFactoryLabelProvider(adapterFactory));
		return tree;
	}

	/**
	 * Adds only a right-to-left copy of the selected differences; EMF Compare's viewer also offers
	 * a left-to-right one.
	 */
	@Override
	protected void createToolItems(ToolBarManager tbm) {
		super.createToolItems(tbm);
		copyDiffRightToLeftAction = new AbstractCompareAction(getResourceBundle(), COPY_DIFF_RIGHT_TO_LEFT) {
			@Override
			public void run() {
				copyDiffRightToLeft();
			}
		};
		copyDiffRightToLeftAction.setEnabled(false);
		tbm.appendToGroup("merge", new ActionContributionItem(copyDiffRightToLeftAction));
	}

	protected void switchCopyState(boolean enabled) {
		if (copyDiffRightToLeftAction != null) {
			copyDiffRightToLeftAction.setEnabled(enabled && getConfiguration().isLeftEditable());
		}
	}

	/**
	 * Lays out nothing since this stub has no ancestor pane, while EMF Compare's viewer shows one
	 * for three-way comparisons.
	 */
	@Override
	protected void handleResizeAncestor(int x, int y, int width, int height) {
		// no ancestor pane
	}

	@Override
	protected void handleResizeLeftRight(int x, int y, int leftWidth, int centerWidth, int rightWidth, int height) {
		leftPart.getControl().setBounds(x, y, leftWidth, height);
		rightPart.getControl().setBounds(x + leftWidth + centerWidth, y, rightWidth, height);
	}

	@Override
	protected void updateContent(Object ancestor, Object left, Object right) {
		leftPart.setInput(getRoots(true));
		rightPart.setInput(getRoots(false));
		currentSelection = new ArrayList<DiffElement>();
		switchCopyState(false);
	}

	@Override
	protected void copy(boolean leftToRight) {
		if (getInput() instanceof ModelCompareInput) {
			currentSelection = new ArrayList<DiffElement>(((ModelCompareInput) getInput()).getDiffList());
			if (leftToRight) {
				copy(currentSelection, true);
			} else {
				copyDiffRightToLeft();
			}
		}
	}

	/**
	 * Abstract in this stub; EMF Compare's viewer is concrete and merges the given differences
	 * through its merge service.
	 */
	protected abstract void copy(List<DiffElement> diffs, boolean leftToRight);

	protected void copyDiffRightToLeft() {
		copy(currentSelection, false);
	}

	@Override
	protected byte[] getContents(boolean left) {
		List<EObject> roots = getRoots(left);
		Resource resource = roots.isEmpty() ? null : roots.get(0).eResource();
		if (resource == null) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			resource.save(out, null);
		} catch (IOException e) {
			EMFComparePlugin.log(e, false);
			return null;
		}
		return out.toByteArray();
	}

	@Override
	protected void handleDispose(org.eclipse.swt.events.DisposeEvent event) {
		adapterFactory.dispose();
		super.handleDispose(event);
	}

	private List<EObject> getRoots(boolean left) {
		List<EObject> roots = new ArrayList<EObject>();
		Object match = getInput() instanceof ModelCompareInput ? ((ModelCompareInput) getInput()).getMatch() : null;
		List<MatchModel> models = new ArrayList<MatchModel>();
		if (match instanceof MatchModel) {
			models.add((MatchModel) match);
		} else if (match instanceof MatchResourceSet) {
			models.addAll(((MatchResourceSet) match).getMatchModels());
		}
		for (MatchModel model : models) {
			roots.addAll(left ? model.getLeftRoots() : model.getRightRoots());
		}
		return roots;
	}

	private List<DiffElement> getDiffs(List<?> rightElements) {
		List<DiffElement> diffs = new ArrayList<DiffElement>();
		if (getInput() instanceof ModelCompareInput) {
			for (DiffElement diff : ((ModelCompareInput) getInput()).getDiffList()) {
				EStructuralFeature feature = diff.eClass().getEStructuralFeature("rightElement");
				if (feature != null && rightElements.contains(diff.eGet(feature))) {
					diffs.add(diff);
				}
			}
		}
		return diffs;
	}
}
