package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.emf.compare.ui.BridgeController;
import com.elrovik.emf.compare.ui.CompareConstants;
import com.elrovik.emf.compare.ui.CompareTreeViewer;

import java.util.Iterator;
import java.util.List;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;

/**
 * Three-pane merge viewer of the code sync compare: a left and a right CodeSyncCompareViewer plus
 * an ancestor pane, all linked by one BridgeController, over a CompareContentProvider. It accepts
 * only CompareInput as input and reads its differences from it. Each time the differences change,
 * the tool bar is rebuilt with the actions for the first difference followed by the navigation
 * actions, then laid out vertically. A property listener is added to the compare configuration in
 * the constructor and removed on dispose.
 */
public class CodeSyncContentMergeViewer extends CompareConstants {

    /**
     * Group id of the second tool bar separator; the navigation actions are appended under it.
     */
    private static final String NAVIGATE_ACTION_SET = "";
    /**
     * Key of the configuration property read for the differences while no action provider is set
     * yet.
     */
    private static final String PROPERTY_DIFFS = "";
    /**
     * Group id of the first tool bar separator; the difference actions are appended under it.
     */
    private static final String DIFF_ACTION_SET = "";

    /**
     * Provides the actions shown in the tool bar.
     */
    protected ActionSource actionProvider;

    /**
     * The <code>IPropertyListener</code> added to the <code>CompareConfiguration</code>
     * to receive changes of low level properties.
     */
    protected IPropertyChangeListener propertyListener;

    /**
     * The super constructor runs first; the listener is created and added only after it returns,
     * and handleDispose removes it again.
     */
    public CodeSyncContentMergeViewer(Composite parent, CompareConfiguration configuration) {
        super(parent, configuration);

        createPropertyListener();
        compareConfiguration.addPropertyChangeListener(propertyListener);
    }

    protected void initContentProvider() {
        setContentProvider(new CompareContentProvider(compareConfiguration));
    }

    /**
     * Creates no side panel controls, only the DiffPropertyListener bound to this viewer.
     */
    protected void createSidePanel() {
    	diffPropertyListener = new DiffPropertyListener(this);
    }

    protected void createPropertyListener() {
        propertyListener = new ToolItemsPropertyListener(this);
    }

    /**
     * Order matters here: the differences are stored first because createToolItems reads the first
     * of them, and updateToolItems lays out the tool bar only after its items are rebuilt.
     */
    protected void updateDifferences(List<DiffElement> newDiffs) {
        setDifferences(newDiffs);
        ToolBarManager toolBarManager = getToolBarManager();
        createToolItems(toolBarManager);
        updateToolItems();
    }

    /**
     * The canvas is created lazily, and never once the control is disposed, so this can return
     * null. Whenever a canvas exists, it is raised above its siblings on every call so the
     * decorations stay on top.
     */
    public Canvas getCanvas() {
        if (null == canvas) {
            if (!getControl().isDisposed()) {
                canvas = new DiffDecorationPainter(this, (Composite) getControl());
            }
        }

        if (null != canvas) {
            canvas.moveAbove(null);
        }
        return canvas;
    }

    @Override
    public void setInput(Object input) {
        // Any other input, null included, is ignored, and the previous input stays in place.
        if (input instanceof CompareInput) {
            super.setInput(input);
        }
    }

    public void copy(boolean leftToRight) {
    }

    /**
     * The one BridgeController is given to each pane, and the panes are passed in the same left,
     * right, ancestor order to it and to setTreeViewers and connectTreeViewers.
     */
    protected void createControls(Composite composite) {
        leftPart = new CodeSyncCompareViewer(this , composite, 1);
        rightPart = new CodeSyncCompareViewer(this , composite, 2);
        ancestorPart = new CodeSyncCompareViewer(this , composite, 2);
        bridgeController = new com.elrovik.emf.compare.ui.BridgeController(this , new CompareTreeViewer[] {leftPart, rightPart, ancestorPart});
        leftPart.setBridgeController(bridgeController);
        rightPart.setBridgeController(bridgeController);
        ancestorPart.setBridgeController(bridgeController);
        setTreeViewers(new CompareTreeViewer[] {leftPart, rightPart, ancestorPart});
        connectTreeViewers(new CompareTreeViewer[] {leftPart, rightPart, ancestorPart});
    }

    protected void setupControls() {
    }

    protected void setupToolbar() {
    }

    /**
     * Clears and refills the tool bar on every call. For example, with differences [d1, d2] and a
     * provider already set, d1's actions are shown. With no differences, only the navigation
     * actions appear, because getDifferenceActions(null) is empty.
     */
    protected void createToolItems(ToolBarManager newmgr) {
        newmgr.getControl().setSize(400, 400);
        DiffElement coming = null;
        if (differences.size() > 0)
            coming = differences.get(0);
        newmgr.removeAll();
        // without an action provider yet, take the first difference from the configuration
        if (null == actionProvider) {
            // Once set here the provider is kept, so this lookup runs only on the first rebuild,
            // unless setActionProvider supplied one earlier. The configuration property must then
            // hold a non-empty list, and its first entry replaces the one taken from differences.
            actionProvider = CodeSyncManager.getInstance().getActionSource();
            List<DiffElement> diffs = (List<DiffElement>) compareConfiguration
                    .getProperty(PROPERTY_DIFFS);
            coming = diffs.get(0);
        }
        // Each separator is added before its items are appended to its group, so the difference
        // actions come before the navigation group.
        newmgr.add(new Separator(DIFF_ACTION_SET));
        for (Iterator iter = actionProvider.getDifferenceActions(coming).iterator(); iter
                .hasNext();) {
            Action element = (Action) iter.next();
            ActionContributionItem item = new ActionContributionItem(element);
            item.setVisible(true);
            // MODE_FORCE_TEXT shows the label text even when the action also has an image.
            item.setMode(ActionContributionItem.MODE_FORCE_TEXT);
            newmgr.appendToGroup(DIFF_ACTION_SET, item);
        }
        newmgr.add(new Separator(NAVIGATE_ACTION_SET));
        for (Action element : actionProvider.getNavigationActions()) {
            ActionContributionItem item = new ActionContributionItem(element);
            item.setVisible(true);
            item.setMode(ActionContributionItem.MODE_FORCE_TEXT);
            newmgr.appendToGroup(NAVIGATE_ACTION_SET, item);
        }
    }

    protected void handleResizeAncestor(int x, int y, int width, int height) {
    }

    protected void setEditable(boolean b) {
    }

    /**
     * Requires a CompareInput to have been set, since setInput keeps only that type.
     */
    protected List<DiffElement> getDifferences() {
        return ((CompareInput) getInput()).getDiffs();
    }

    @Override
    protected void handleDispose(DisposeEvent event) {
        super.handleDispose(event);

        // Removes the listener added in the constructor, so the compare configuration no longer
        // calls into this disposed viewer.
        compareConfiguration.removePropertyChangeListener(propertyListener);
    }

    @Override
    protected void updateToolItems() {
        // After the base update, the tool bar's parent gets a fresh vertical RowLayout on every
        // rebuild. The layout does not wrap, gives every control the same size (pack false) and
        // spreads the controls evenly (justify).
        super.updateToolItems();
        ToolBar top = getToolBarManager().getControl();
        RowLayout manager = new RowLayout();
        manager.wrap = false;
        manager.pack = false;
        manager.justify = true;
        manager.type = SWT.VERTICAL;
        Composite comp = top.getParent();
        comp.setLayout(manager);
        comp.layout();
    }

    /**
     * @param actionProvider
     *            provides the actions shown in the tool bar
     */
    public void setActionProvider(ActionSource actionProvider) {
        // A provider set before the first tool bar rebuild skips the lookup in CodeSyncManager and
        // the configuration property.
        this.actionProvider = actionProvider;

    }

    static CompareTreeViewer getLeftPanel(CodeSyncContentMergeViewer viewer) {
        return viewer.leftPart;
    }

    /**
     * Returns the right pane, which createControls builds with mode 2.
     */
    static CompareTreeViewer getCenterPanel(CodeSyncContentMergeViewer viewer) {
        return viewer.rightPart;
    }

    /**
     * Returns the viewer's own list field itself, not a copy.
     */
    static List<DiffElement> getDifferenceList(CodeSyncContentMergeViewer viewer) {
        return viewer.differences;
    }

}
