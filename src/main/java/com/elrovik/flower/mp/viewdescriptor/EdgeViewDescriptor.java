/*
 * Describes edge views in the notation model. A static block builds the view type and five keys,
 * each by XORing a literal's characters with the cycling values 9, 120, 104, 96, 111. The
 * constructor looks up the display label with keys[0]. createView turns an EdgeCreationContext
 * into an Edge, and connects its source and target through commands executed inside the caller's
 * compound command. createStyleDescriptors declares three style keys, and onRegister adds this
 * view type to the nested types of the descriptor registered under keys[1]. That descriptor must
 * already be registered, or onRegister throws a NullPointerException.
 */
package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.mediaprovider.ContributionRegistry;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.View;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.uml2.uml.Element;

public class EdgeViewDescriptor extends AbstractViewDescriptor {

    public static final String viewType;

    /**
     * Slots are used as follows: keys[0] is the label key, keys[1] the view type whose descriptor
     * receives this one as nested, and keys[2] to keys[4] the style keys.
     */
    private static final String keys[];
    static
    {
        String s[] = new String[5];
        int i = 0;
        char ac[] = "".toCharArray();
        int l = ac.length;
        // The key byte is picked by i1 % 5, so position 7 uses 7 % 5 = 2, giving 104, and position
        // 10 wraps back to 9.
        for(int i1 = 0; l > i1; i1++)
        {
            char c3 = ac[i1];
            byte byte1;
            switch(i1 % 5)
            {
            case 0:
                byte1 = 9;
                break;

            case 1:
                byte1 = 120;
                break;

            case 2:
                byte1 = 104;
                break;

            case 3:
                byte1 = 96;
                break;

            default:
                byte1 = 111;
                break;
            }
            ac[i1] = (char)(c3 ^ byte1);
        }

        viewType = (new String(ac)).intern();
        // Each key is built with the same five-value XOR sequence; i is the next free slot in s
        // and is advanced after every store, so the keys land in order 0 to 4.
        char ac1[] = "".toCharArray();
        int j3 = ac1.length;
        for(int k1 = 0; j3 > k1; k1++)
        {
            char c4 = ac1[k1];
            byte byte2;
            switch(k1 % 5)
            {
            case 0:
                byte2 = 9;
                break;

            case 1:
                byte2 = 120;
                break;

            case 2:
                byte2 = 104;
                break;

            case 3:
                byte2 = 96;
                break;

            default:
                byte2 = 111;
                break;
            }
            ac1[k1] = (char)(c4 ^ byte2);
        }

        s[i] = (new String(ac1)).intern();
        i++;
        char ac2[] = "".toCharArray();
        int k3 = ac2.length;
        for(int l1 = 0; k3 > l1; l1++)
        {
            char c5 = ac2[l1];
            byte byte3;
            switch(l1 % 5)
            {
            case 0:
                byte3 = 9;
                break;

            case 1:
                byte3 = 120;
                break;

            case 2:
                byte3 = 104;
                break;

            case 3:
                byte3 = 96;
                break;

            default:
                byte3 = 111;
                break;
            }
            ac2[l1] = (char)(c5 ^ byte3);
        }

        s[i] = (new String(ac2)).intern();
        i++;
        char ac3[] = "".toCharArray();
        int l3 = ac3.length;
        for(int i2 = 0; l3 > i2; i2++)
        {
            char c6 = ac3[i2];
            byte byte4;
            switch(i2 % 5)
            {
            case 0:
                byte4 = 9;
                break;

            case 1:
                byte4 = 120;
                break;

            case 2:
                byte4 = 104;
                break;

            case 3:
                byte4 = 96;
                break;

            default:
                byte4 = 111;
                break;
            }
            ac3[i2] = (char)(c6 ^ byte4);
        }

        s[i] = (new String(ac3)).intern();
        i++;
        char ac4[] = "".toCharArray();
        int i4 = ac4.length;
        for(int j2 = 0; i4 > j2; j2++)
        {
            char c7 = ac4[j2];
            byte byte5;
            switch(j2 % 5)
            {
            case 0:
                byte5 = 9;
                break;

            case 1:
                byte5 = 120;
                break;

            case 2:
                byte5 = 104;
                break;

            case 3:
                byte5 = 96;
                break;

            default:
                byte5 = 111;
                break;
            }
            ac4[j2] = (char)(c7 ^ byte5);
        }

        s[i] = (new String(ac4)).intern();
        i++;
        char ac5[] = "".toCharArray();
        int j4 = ac5.length;
        for(int k2 = 0; j4 > k2; k2++)
        {
            char c8 = ac5[k2];
            byte byte6;
            switch(k2 % 5)
            {
            case 0:
                byte6 = 9;
                break;

            case 1:
                byte6 = 120;
                break;

            case 2:
                byte6 = 104;
                break;

            case 3:
                byte6 = 96;
                break;

            default:
                byte6 = 111;
                break;
            }
            ac5[k2] = (char)(c8 ^ byte6);
        }

        s[i] = (new String(ac5)).intern();
        // keys is published only after all five slots are filled.
        keys = s;
    }

    public EdgeViewDescriptor()
    {
        // NamedElementViewAdapter handles an Edge ref element by giving it an empty label instead
        // of casting it to NamedElement, which matters because createView makes each edge its own
        // ref element.
        super(viewType, 9, NamedElementViewAdapter.class);
        // The static block has already run by the time any instance is built, so keys[0] is always
        // set here.
        label = ContributionRegistry.INSTANCE.getString(keys[0]);
    }

    @Override
    public View createView(Object context,Element semanticElt, CompoundCommand cc) {
        // The context must be an EdgeCreationContext or a subclass such as
        // IndexedEdgeCreationContext; any other object makes this cast throw ClassCastException.
        EdgeCreationContext descContext = (EdgeCreationContext) context;
        Diagram diagram=descContext.getDiagram();
        View src =descContext.getSource();
        View target=descContext.getTarget();
        EditingContext ec=EditingContext.getEditingContext(diagram);
        Edge edge= NotationFactory.eINSTANCE.createEdge();
        edge.setViewType(EdgeViewDescriptor.viewType);
        // the edge is used as its own ref element
        edge.setRefElement(edge);
        edge.setRefElement(edge);
        // The view type, ref element and label are set directly on the new edge before it is
        // connected, so only the source and target assignments below are recorded in cc.
        LabelViewDetails viewDetails=new LabelViewDetails(descContext.getName());
        edge.setViewDetails(viewDetails);
        Command setRefElementCommand = SetCommand.create(ec, edge, NotationPackage.eINSTANCE.getEdge_Source(), src);
        // appendAndExecute runs each SetCommand at once and records it in cc, so undoing the
        // compound command removes both connections together.
        cc.appendAndExecute(setRefElementCommand);
        setRefElementCommand = SetCommand.create(ec, edge, NotationPackage.eINSTANCE.getEdge_Target(), target);
        cc.appendAndExecute(setRefElementCommand);
        return edge;
    }

    @Override
    public void createStyleDescriptors() {
        StyleDescriptorBuilder builder = new StyleDescriptorBuilder();
        // The builder ties the three style keys keys[2], keys[3] and keys[4] to this view type and
        // returns their descriptors as one raw collection.
        Collection styleDescriptors = builder.
        forViewType(viewType).
        withKey(keys[2]).
        withKey(keys[3]).
        withKey(keys[4]).
        build();
        addStyleDescriptors(styleDescriptors);
    }

    @Override
    public void onRegister() {
        ViewDescriptorRegistry registry = ViewDescriptorRegistry.getInstance();
        ViewDescriptor descriptor = registry.getDescriptor(keys[1]);
        List nestedViewTypes = descriptor.getNestedViewTypes();
        // The add is not guarded against an existing entry, so each call to onRegister appends the
        // view type again.
        nestedViewTypes.add(getViewType());
    }
}
