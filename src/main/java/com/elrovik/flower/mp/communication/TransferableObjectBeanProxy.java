/*
 * Describes model objects to the Flex messaging serializer using a TransferableObjectDescriptor,
 * which supplies the property names and the class name; values pass through getValue. getValue
 * answers three special property names itself: the identity name yields the object's id from
 * EditingContext, names ending in the marker yield id references instead of the referenced
 * objects, and the null name yields null. All other names fall back to normal bean reading. The
 * special names are decoded once, when the class loads.
 */
package com.elrovik.flower.mp.communication;

import com.elrovik.flower.mediaprovider.EditingContext;

import flex.messaging.io.BeanProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TransferableObjectBeanProxy extends BeanProxy
{
	private static final long serialVersionUID = -7106223772035761447L;
	private static final String identityPropertyName = decode ("");
	private static final String suffixMarker = decode ("");
	private static final String nullPropertyName = decode ("");
	private TransferableObjectDescriptor descriptor;
	private static final String nullDescriptorMessage = decode ("");

	// XORs each character with a repeating five-value key
	private static String decode (String encoded)
	{
		char[] chars = encoded.toCharArray ();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 17;
					break;
				case 1:
					key = 42;
					break;
				case 2:
					key = 11;
					break;
				case 3:
					key = 110;
					break;
				default:
					key = 100;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String (chars).intern ();
	}

	public TransferableObjectBeanProxy (TransferableObjectDescriptor descriptor)
	{
		if (descriptor == null)
			throw new IllegalArgumentException (nullDescriptorMessage);
		this.descriptor = descriptor;
		setIncludeReadOnly (true);
	}
	
	public List getPropertyNames (Object instance)
	{
		return descriptor.getDeclaredProperties ();
	}
	
	@Override
	public Object getValue (Object instance, String propertyName)
	{
		// oid property
		if (identityPropertyName.equals (propertyName))
			return EditingContext.getObjectId (instance);
		// The identity check runs before the suffix test, so a name that matches both is treated
		// as the identity.
		if (propertyName.endsWith (suffixMarker))
			return wrapValue (instance, propertyName);
		// Unlike the other two tests, this match ignores case.
		if (propertyName.equalsIgnoreCase (nullPropertyName))
			return null;
		return super.getValue (instance, propertyName);
	}

	@Override
	protected String getClassName (Object instance)
	{
		return descriptor.getJavaClassName ();
	}
	
	/**
	 * @param instance
	 * @param propertyName Suffixed with {@link #suffixMarker}
	 * @return null, a list of reference holders when the property value is a collection,
	 * or a single reference holder otherwise.
	 */
	private Object wrapValue(Object instance, String propertyName)
	{
		if (instance != null){
			Object value = super.getValue (instance, propertyName.replaceFirst (suffixMarker, ""));
			if (value == null)
				return null;
			// A collection of three model objects becomes a list of three ReferenceHolders with
			// their ids, in iteration order; any other value gets a single holder.
			if (value instanceof Collection)
			{
				Collection<?> model_collection = (Collection<?>) value;
				List<ReferenceHolder> result = new ArrayList<ReferenceHolder>();
				for (Object model_object : model_collection)
				{
					result.add (new ReferenceHolder(EditingContext.getObjectId (model_object)));
				}
				return result;
			}
			else
				return new ReferenceHolder(EditingContext.getObjectId (value));
		}else
			return null;
	}
}
