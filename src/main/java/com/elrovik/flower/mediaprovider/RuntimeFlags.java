/*
 * Looks message keys up in a per-instance bundle loaded with the default locale and the subclass's
 * class loader, falling back to the key itself when the bundle or key is missing. Each lookup and
 * format alias funnels into getMessage or format. The static side opens SWT boxes on the workbench
 * display and returns a shared static result.
 */
package com.elrovik.flower.mediaprovider;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.swt.SWT;
import org.eclipse.ui.PlatformUI;

/**
 * Base of the message bundles: looks keys up in the resource bundle named at construction,
 * and shows message boxes on the UI thread.
 */
public class RuntimeFlags {

	public static boolean enabled;
	public static boolean toggled;
	public static boolean skipChecks;
	public static boolean countExecutions;

	private static int messageBoxResult;

	protected ResourceBundle resourceBundle;

	public RuntimeFlags(String bundleName) {
		try {
			// A missing bundle is stored as null instead of failing construction; getString then
			// throws for every key.
			resourceBundle = ResourceBundle.getBundle(bundleName, java.util.Locale.getDefault(), getClass().getClassLoader());
		} catch (MissingResourceException e) {
			resourceBundle = null;
		}
	}

	public String getString(String key) {
		if (resourceBundle == null)
			throw new MissingResourceException(key, getClass().getName(), key);
		return resourceBundle.getString(key);
	}

	public String getString(String key, Object[] args) {
		return format(key, args);
	}

	public String getMessage(String key) {
		try {
			return getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	public String localize(String key) {
		return getMessage(key);
	}

	public String translate(String key) {
		return getMessage(key);
	}

	public String format(String key, Object[] args) {
		// A message 'Saved {0} files' with args {3} gives 'Saved 3 files'.
		return MessageFormat.format(getMessage(key), args);
	}

	public String formatMessage(String key, Object[] args) {
		return format(key, args);
	}

	public String getFormattedString(String key, Object[] args) {
		return format(key, args);
	}

	public String getFormattedMessage(String key, Object[] args) {
		return format(key, args);
	}

	public String formatString(String key, Object[] args) {
		return format(key, args);
	}

	public static void showMessage(String title, String message, int messageType) {
		// messageType 2 picks the error icon; any other value picks the information icon, each
		// with one OK button.
		openMessageBox(SWT.OK | (messageType == 2 ? SWT.ICON_ERROR : SWT.ICON_INFORMATION), title, message);
	}

	public static void showMessage(String title, String message) {
		showMessage(title, message, 0);
	}

	public static void setFlag(String title, String message) {
		showMessage(title, message);
	}

	public static int getMessageType(String title, String message) {
		return openMessageBox(SWT.ICON_QUESTION | SWT.OK | SWT.CANCEL, title, message);
	}

	public static void setMessageBoxResult(int result) {
		messageBoxResult = result;
	}

	private static int openMessageBox(int style, String title, String message) {
		// syncExec blocks until the runnable has run on the UI thread, so the static result is
		// read only afterwards.
		PlatformUI.getWorkbench().getDisplay().syncExec(new MessageBoxRunnable(style, title, message));
		return messageBoxResult;
	}
}
