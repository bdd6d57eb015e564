/*
 * Describes one editable property: a label, a current value, a type string and an optional EMF
 * structural feature, plus settings for read-only, enum choices, slider bounds, provider updates
 * and adapting. The constructors chain down to the four-argument one, which passes the label to
 * the base class, so every descriptor also gets a counter-based id. The adapting pair acts as a
 * one-shot gate: isAdaptingNeededForWrapperValue is true only while adaptingNeeded is set and
 * setAdaptingWasMade(true) has not been called.
 */
package com.elrovik.flower.mp.propeditor.entities;

import java.util.Collection;

import org.eclipse.emf.ecore.EStructuralFeature;

public class FlowerPropertyDescriptor extends AbstractPropertyEditorDescriptor {
	private Object value;
	private String type;
	private boolean readOnly;
	private Collection<?> choises;
	/**
	 * Both stay 0 unless the slider constructor sets them.
	 */
	private int minValue, maxValue;
	private EStructuralFeature feature;
	private boolean updateThroughProvider;

	private boolean adaptingNeeded;
	private boolean adaptingWasMade;

	public FlowerPropertyDescriptor(String label, Object value, String type) {
		this(label, value, type, null);
	}

	public FlowerPropertyDescriptor(String label, Object value, String type, EStructuralFeature feature) {
		super(label);
		this.value = value;
		this.type = type;
		this.feature = feature;
	}

	public FlowerPropertyDescriptor(String label, Object value, String type, boolean readOnly, EStructuralFeature feature) {
		this(label, value, type, feature);
		this.readOnly = readOnly;
	}

	public FlowerPropertyDescriptor(String label, Object value, String type, EStructuralFeature feature, boolean updateThroughProvider) {
		this(label, value, type, feature);
		this.updateThroughProvider = updateThroughProvider;
	}

	public FlowerPropertyDescriptor(String label, Object value, String type, EStructuralFeature feature, boolean updateThroughProvider, boolean adaptingNeeded) {
		this(label, value, type, feature, updateThroughProvider);
		this.adaptingNeeded = adaptingNeeded;
	}

	/**
	 * Use this constructor to create an enum property.
	 */
	public FlowerPropertyDescriptor(String label, Object value, Collection<?> choises, EStructuralFeature feature) {		
		// Enum properties get an empty type string and updateThroughProvider set to true, while
		// adaptingNeeded stays false.
		this(label, value, "", feature,true);
		this.choises = choises;
	}

	/**
	 * Constructor for an slider.
	 */
	public FlowerPropertyDescriptor(String label, int value, int min, int max, EStructuralFeature feature) {
		// The int value is boxed into the Object field, and type and updateThroughProvider are set
		// as in the enum form. min and max are stored as given, with no check against each other
		// or the value.
		this(label, value, "", feature,true);
		minValue = min;
		maxValue = max;
	}	

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public Collection<?> getChoises() {
		return choises;
	}

	public void setChoises(Collection<?> choises) {
		this.choises = choises;
	}

	public int getMinValue() {
		return minValue;
	}

	public void setMinValue(int minValue) {
		this.minValue = minValue;
	}

	public int getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}

	public EStructuralFeature getFeature() {
		return feature;
	}

	public boolean isUpdateThroughProvider() {
		return updateThroughProvider;
	}
	
	/**
	 * Decide if an adapter must be applied to the wrapper's value. If it is already adapted return false
	 */
	public boolean isAdaptingNeededForWrapperValue() {
		// With adaptingNeeded true and adaptingWasMade false this gives true. After
		// setAdaptingWasMade(true) it gives false, and with adaptingNeeded false it is always
		// false.
		return adaptingNeeded && !adaptingWasMade; 
	}
	
	public void setAdaptingWasMade(boolean adaptingWasMade) {
		this.adaptingWasMade = adaptingWasMade;
	}
}
