/*
 * Provides a preference-page editor for one integer setting, laid out as three grid cells: a
 * label, a single-line text field and an icon. FieldEditor drives it: the constructor's
 * createControl leads to doFillIntoGrid building the widgets, doLoad copies the stored int into
 * the text and into the cached value, and doStore writes the text back. updateValue revalidates
 * the text and fires state and value events against the cached value and validity flag. Bundle,
 * path, message and property names all come from the strings table.
 */
package com.elrovik.emf.compare.ui;

import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.osgi.framework.Bundle;

final class IntegerFieldEditor extends FieldEditor {
    protected Label iconLabel;
    /**
     * Written only by refreshValidState and reported by isValid; it starts false until the first
     * validation.
     */
    protected boolean valid;
    /**
     * Last loaded or accepted number; updateValue compares the parsed text against it, so doLoad
     * must set it before updateValue sees valid text.
     */
    protected Integer value;
    protected Text textControl;
    final ComparePanel panel;

    public IntegerFieldEditor(ComparePanel panel, String name, String labelText, Composite parent) {
        this.panel = panel;
        // Set the name and label text of this field editor.
        init(name, labelText);
        // Must follow init so the label text is set when FieldEditor's createControl calls
        // doFillIntoGrid with getNumberOfControls columns.
        createControl(parent);
    }

    public int getNumberOfControls() {
        // Matches the three widgets added in doFillIntoGrid: label, text and icon.
        return 3;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Keeps the icon in one non-growing cell whatever the column count; iconLabel exists only
     * after doFillIntoGrid has run.
     */
    protected void adjustForNumColumns(int numColumns) {
        GridData gd = ((GridData) iconLabel.getLayoutData());
        gd.horizontalSpan = 1;
        gd.grabExcessHorizontalSpace = false;
    }

    protected void doFillIntoGrid(Composite parent, int numColumns) {
        Label label = getLabelControl(parent);
        GridData gdLabel = new GridData();

        // The GC holds a native resource, so it is disposed as soon as the extent is measured.
        GC gc = new GC(label);
        Point ext = gc.textExtent("");
        gc.dispose();

        // Label minimum width scales with its character count times the measured width, and only
        // the label grabs spare horizontal space.
        gdLabel.minimumWidth = label.getText().length() * ext.x;
        gdLabel.horizontalSpan = 1;
        gdLabel.grabExcessHorizontalSpace = true;
        label.setLayoutData(gdLabel);

        Text text = createTextControl(parent);
        /* the width of the text control is five times the measured extent */
        GridData gdText = new GridData();
        gdText.widthHint = 5 * ext.x;
        gdText.horizontalSpan = 1;
        gdText.grabExcessHorizontalSpace = false;
        text.setLayoutData(gdText);

        // The icon fills the third cell; its tooltip is a message looked up through Node2.
        iconLabel = new Label(parent, SWT.NONE);
        iconLabel.setImage(loadIcon());
        iconLabel.setToolTipText(Node2.getString(strings[5]));
        GridData gdIcon = new GridData();
        gdIcon.horizontalSpan = 1;
        gdIcon.grabExcessHorizontalSpace = false;
        iconLabel.setLayoutData(gdIcon);
    }

    protected void doLoad() {
        if (textControl != null) {
            // Unlike doLoadDefault, this sets the cached value directly and fires no events.
            value = Integer.valueOf(getPreferenceStore().getInt(getPreferenceName()));
            textControl.setText(Integer.toString(value));
        }
    }

    protected void doLoadDefault() {
        if (textControl != null) {
            int defaultIntValue = getPreferenceStore().getDefaultInt(getPreferenceName());
            textControl.setText(Integer.toString(defaultIntValue));
        }
        // Revalidates the default text and fires state or value events so listeners see the reset.
        updateValue();
    }

    protected void doStore() {
        if (textControl != null) {
            // The text is unboxed and stored as an int; Integer.valueOf throws
            // NumberFormatException on text that is not a whole number.
            getPreferenceStore().setValue(getPreferenceName(), Integer.valueOf(textControl.getText()));
        }
    }

    protected void refreshValidState() {
        // Clearing first means valid text leaves no stale error message.
        clearErrorMessage();
        try {
            // Parsed only as a check: "-12" passes, while "", "1.5" or a number beyond the int
            // range sets valid to false and shows the error.
            Integer.parseInt(this.textControl.getText());
            valid = true;
        } catch (NumberFormatException nfe) {
            valid = false;
            this.showErrorMessage(Node2.getString(strings[2]));
        }
    }

    /**
     * Revalidates the text and notifies listeners of validity and value changes.
     */
    protected void updateValue() {
        // The old flag is kept so a state event fires only when validity actually flips.
        boolean oldState = valid;
        refreshValidState();
        if (valid != oldState) {
            fireStateChanged(strings[3], oldState, valid);
        }
        if (valid) {
            int val = Integer.parseInt(this.textControl.getText());
            // Example: cached 10 and text "12" fire a value event with old 10 and new 12, then the
            // cache becomes 12; equal numbers fire nothing.
            if (val != value.intValue()) {
                this.fireValueChanged(strings[4], value, val);
                value = Integer.parseInt(this.textControl.getText());
            }
        }
    }

    private Text createTextControl(Composite parent) {
        if (textControl == null) {
            // Created once; later calls return the same field, which the load and store methods
            // check for null.
            textControl = new Text(parent, SWT.BORDER | SWT.SINGLE);
            textControl.setFont(parent.getFont());
            textControl.addKeyListener(new NodeUtil(this));
            textControl.addDisposeListener(new NullLiteral(this));
        }
        return textControl;
    }

    /**
     * Resolves a bundle entry to a file URL and builds an image from it; on IOException the method
     * returns null and the label gets no image.
     */
    private Image loadIcon() {
        Image icon = null;
        try {
            Bundle bundle = Platform.getBundle(strings[0]);
            URL url = FileLocator.toFileURL(bundle.getEntry(strings[1]));
            ImageDescriptor desc = ImageDescriptor.createFromURL(url);
            icon = desc.createImage();
        } catch (IOException e) {
            assert false;
        }
        return icon;
    }

    private static final String[] strings;

    static {
        // Each of the six entries comes from an XOR pass whose key character cycles every five
        // positions, and is then interned.
        String[] result = new String[6];
        char[] chars0 = "".toCharArray();
        for (int i = 0, length = chars0.length; length > i; ++i) {
            chars0[i] = (char) (chars0[i] ^ (i % 5 == 0 ? '@' : i % 5 == 1 ? 'P' : i % 5 == 2 ? '\u007c' : i % 5 == 3 ? 'Z' : '\''));
        }
        result[0] = new String(chars0).intern();

        char[] chars1 = "".toCharArray();
        for (int i = 0, length = chars1.length; length > i; ++i) {
            chars1[i] = (char) (chars1[i] ^ (i % 5 == 0 ? '@' : i % 5 == 1 ? 'P' : i % 5 == 2 ? '\u007c' : i % 5 == 3 ? 'Z' : '\''));
        }
        result[1] = new String(chars1).intern();

        char[] chars2 = "".toCharArray();
        for (int i = 0, length = chars2.length; length > i; ++i) {
            chars2[i] = (char) (chars2[i] ^ (i % 5 == 0 ? '@' : i % 5 == 1 ? 'P' : i % 5 == 2 ? '\u007c' : i % 5 == 3 ? 'Z' : '\''));
        }
        result[2] = new String(chars2).intern();

        char[] chars3 = "".toCharArray();
        for (int i = 0, length = chars3.length; length > i; ++i) {
            chars3[i] = (char) (chars3[i] ^ (i % 5 == 0 ? '@' : i % 5 == 1 ? 'P' : i % 5 == 2 ? '\u007c' : i % 5 == 3 ? 'Z' : '\''));
        }
        result[3] = new String(chars3).intern();

        char[] chars4 = "".toCharArray();
        for (int i = 0, length = chars4.length; length > i; ++i) {
            chars4[i] = (char) (chars4[i] ^ (i % 5 == 0 ? '@' : i % 5 == 1 ? 'P' : i % 5 == 2 ? '\u007c' : i % 5 == 3 ? 'Z' : '\''));
        }
        result[4] = new String(chars4).intern();

        char[] chars5 = "".toCharArray();
        for (int i = 0, length = chars5.length; length > i; ++i) {
            chars5[i] = (char) (chars5[i] ^ (i % 5 == 0 ? '@' : i % 5 == 1 ? 'P' : i % 5 == 2 ? '\u007c' : i % 5 == 3 ? 'Z' : '\''));
        }
        result[5] = new String(chars5).intern();

        strings = result;
    }
    
}
