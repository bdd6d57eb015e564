/*
 * Builds an indented one-line text summary of a UML operation for the description-provider
 * interface. The summary holds the operation name, with an optional marker when the operation has
 * a return type, followed by its "in" parameter names. Every literal it uses comes from the static
 * string table, which is filled once when the class loads. Each instance fixes its line separator
 * at construction, taking either the value staged by forSeparator or a system property, and joins
 * it with a table entry to form the terminator added after each summary.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.Iterator;
import java.util.List;

import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.ParameterDirectionKind;
import org.eclipse.uml2.uml.Type;

import com.elrovik.flower.mediaprovider.DescriptionProvider;

public class OperationSignatureFormatter implements DescriptionProvider{	
	/**
	 * Value used instead of the system property while
	 * {@link #forSeparator(String)} creates an instance.
	 */
	protected static String separatorOverride;
	
	public final String lineSeparator;
	protected final String indent;
	protected final String lineTerminator;

	/**
	 * Entries are read only by index: the constructor uses 0 and 1, and format uses 2 through 7.
	 */
	private static final String[] strings;
	// decodes the string table, each char XOR-ed with a key picked by its index
	static {
		char[] buffer0 = "".toCharArray();
		for (int i = 0, l = buffer0.length; i < l; i++) buffer0[i] = (char) (buffer0[i] ^ (i % 5 == 0 ? 0x6D : i % 5 == 1 ? 0x7E : i % 5 == 2 ? 0x64 : i % 5 == 3 ? 0x3C : 0x5));
		String str0 = new String(buffer0).intern();
		
		char[] buffer1 = "".toCharArray();
		for (int i = 0, l = buffer1.length; i < l; i++) buffer1[i] = (char) (buffer1[i] ^ (i % 5 == 0 ? 0x6D : i % 5 == 1 ? 0x7E : i % 5 == 2 ? 0x64 : i % 5 == 3 ? 0x3C : 0x5));
		String str1 = new String(buffer1).intern();
		
		char[] buffer2 = "".toCharArray();
		for (int i = 0, l = buffer2.length; i < l; i++) buffer2[i] = (char) (buffer2[i] ^ (i % 5 == 0 ? 0x6D : i % 5 == 1 ? 0x7E : i % 5 == 2 ? 0x64 : i % 5 == 3 ? 0x3C : 0x5));
		String str2 = new String(buffer2).intern();
		
		char[] buffer3 = "".toCharArray();
		for (int i = 0, l = buffer3.length; i < l; i++) buffer3[i] = (char) (buffer3[i] ^ (i % 5 == 0 ? 0x6D : i % 5 == 1 ? 0x7E : i % 5 == 2 ? 0x64 : i % 5 == 3 ? 0x3C : 0x5));
		String str3 = new String(buffer3).intern();
		
		char[] buffer4 = "".toCharArray();
		for (int i = 0, l = buffer4.length; i < l; i++) buffer4[i] = (char) (buffer4[i] ^ (i % 5 == 0 ? 0x6D : i % 5 == 1 ? 0x7E : i % 5 == 2 ? 0x64 : i % 5 == 3 ? 0x3C : 0x5));
		String str4 = new String(buffer4).intern();
		
		char[] buffer5 = "".toCharArray();
		for (int i = 0, l = buffer5.length; i < l; i++) buffer5[i] = (char) (buffer5[i] ^ (i % 5 == 0 ? 0x6D : i % 5 == 1 ? 0x7E : i % 5 == 2 ? 0x64 : i % 5 == 3 ? 0x3C : 0x5));
		String str5 = new String(buffer5).intern();
		
		// All eight slots are assigned before the array is published to the static field.
		String[] strings_ = new String[8];
		strings_[0] = str0;
		strings_[1] = str1;
		strings_[2] = str2;
		strings_[3] = str3;
		strings_[4] = str4;
		strings_[5] = str5;
		char[] buffer6 = "".toCharArray();
		for (int i = 0, l = buffer6.length; i < l; i++) buffer6[i] = (char) (buffer6[i] ^ (i % 5 == 0 ? 0x6D : i % 5 == 1 ? 0x7E : i % 5 == 2 ? 0x64 : i % 5 == 3 ? 0x3C : 0x5));
		String str6 = new String(buffer6).intern();
		strings_[6] = str6;
		char[] buffer7 = "".toCharArray();
		for (int i = 0, l = buffer7.length; i < l; i++) buffer7[i] = (char) (buffer7[i] ^ (i % 5 == 0 ? 0x6D : i % 5 == 1 ? 0x7E : i % 5 == 2 ? 0x64 : i % 5 == 3 ? 0x3C : 0x5));
		String str7 = new String(buffer7).intern();
		strings_[7] = str7;

        strings = strings_;

    }
	
	/**
	 * Holds the class lock while it stages sep in the shared static, constructs, and clears it, so
	 * two calls through this method cannot pick up each other's separator. Resetting to null lets
	 * plain constructor calls fall back to the system property.
	 */
	public static synchronized OperationSignatureFormatter forSeparator(String sep){
		OperationSignatureFormatter result=null;
		
		separatorOverride=sep;
		result=new OperationSignatureFormatter();
		separatorOverride=null;
		
		return result;
	}
	
	public OperationSignatureFormatter(){
		String sep=null;
		// Uses the staged override when forSeparator set one, and otherwise looks up the system
		// property keyed by strings[0].
		sep=((sep=OperationSignatureFormatter.separatorOverride)==null?
				System.getProperties().getProperty(strings[0]):
				OperationSignatureFormatter.separatorOverride);
		this.lineSeparator=sep;
		this.indent="\t";
		// Concatenating with "" turns a null separator into the text "null" instead of throwing.
		this.lineTerminator=(""+this.lineSeparator+strings[1]);
	}
	
	/**
	 * Expects an Operation, and any other argument fails the cast with ClassCastException. The
	 * result is the indent, the optional marker, strings[6], the trimmed name, the parameter list
	 * and the terminator.
	 */
	public String format(Object o){
		StringBuffer result;
		
		result=new StringBuffer();
		result.append(this.indent);
		
		final Operation op=(Operation) o;
		String rt="";		
		String name=op.getName();
		// The marker in strings[5] is added only when the operation has a type whose name differs
		// from strings[4], so an untyped operation gets no marker.
		if(op.getType()!=null && !op.getType().getName().equals(strings[4]))
			rt=strings[5];
		// both prefixes are cut by the length of strings[2]
		if(name.startsWith(strings[2]) || name.startsWith(strings[7]))
			name=name.substring(strings[2].length());
		rt+=(strings[6]+name+"");
	
		// Parameters are visited in the model's own order, so the output keeps their declaration
		// order.
		final List/*<Parameter>*/ params=op.getOwnedParameters();
		String paramText="";
		Iterator it=params.iterator();
		while(it.hasNext()){
			final Parameter p=(Parameter) it.next();
			if(!p.getDirection().equals(ParameterDirectionKind.IN_LITERAL))
				continue;	// only "in" parameters are listed

			// Every listed name is followed by the delimiter, so k names leave k delimiters before
			// trimming.
			paramText+=p.getName()+strings[3];
		}
		// With names a and b, the text is a, delimiter, b, delimiter, and cutting the last two
		// characters removes that final delimiter.
		if(paramText!="")
			paramText=paramText.substring(0,paramText.length()-2);	// drops the trailing delimiter
		rt+=(paramText+"");

		result.append(rt);		
		// The terminator set at construction closes every result, so the chosen separator follows
		// each summary.
		result.append(this.lineTerminator);

		return result.toString();
	}
}
