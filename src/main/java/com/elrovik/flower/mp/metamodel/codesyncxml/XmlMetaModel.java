/*
 * Holds the XML code sync metamodel as a singleton feature cache, created in the static
 * initializer. init registers one FeatureRegistry for XmlElement, with the parent element and name
 * features, and one for XmlAttribute, with the name and value features. The element and attribute
 * synchronizers read their feature lists from these registries. init also adds the XML extension
 * and registers the package's types and the XML menu contributions with
 * FlowerContributionRepository.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.contributions.FlowerContributionRepository;
import com.elrovik.flower.mp.metamodel.codesync.AbstractFeatureCache;
import com.elrovik.flower.mp.metamodel.codesync.FeatureRegistry;
import com.elrovik.flower.mp.metamodel.codesyncxml.provider.CodeSyncXmlItemProviderAdapterFactory;

import java.util.ArrayList;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Feature cache of the XML code sync metamodel.
 */
public class XmlMetaModel extends AbstractFeatureCache {
    
    /**
     * Becomes the cache id in init; the static block computes it before INSTANCE is created.
     */
    private static final String cacheName;

    public static XmlMetaModel INSTANCE;

    /**
     * Incremented by the XML synchronization helpers while their flags are set.
     */
    public static int counter;

    static {
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 73;
                    break;
                case 1:
                    key = 9;
                    break;
                case 2:
                    key = 47;
                    break;
                case 3:
                    key = 101;
                    break;
                default:
                    key = 33;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        cacheName = new String(chars).intern();
        // cacheName is assigned just before, so it is already set when this instance later runs
        // init.
        INSTANCE = new XmlMetaModel();
    }

    private XmlMetaModel() {}

    public AdapterFactory getAdapterFactory() {
        return new CodeSyncXmlItemProviderAdapterFactory();
    }

    @Override
    protected void init() {
        // active is read before the registration work, so the counter update at the end uses the
        // flag's value from the start of init.
        boolean active = XmlCodeSyncFlags.active;
        CodeSyncXMLPackage xmlPackage = CodeSyncXMLPackage.eINSTANCE;
        id = cacheName;
        // Every feature added to these registries must also have a case in the matching
        // synchronizer's getTypeValue, or synchronization throws CodeSyncException.
        FeatureRegistry element = new FeatureRegistry();
        getFeatureRegistries().put(CodeSyncXMLPackage.eINSTANCE.getXmlElement(), element);
        element.addFeature(CodeSyncXMLPackage.eINSTANCE.getXmlElement_ParentElement());
        element.addFeature(UMLPackage.eINSTANCE.getNamedElement_Name());
        
        FeatureRegistry attr = new FeatureRegistry();
        getFeatureRegistries().put(CodeSyncXMLPackage.eINSTANCE.getXmlAttribute(), attr);
        attr.addFeature(UMLPackage.eINSTANCE.getNamedElement_Name());
        attr.addFeature(CodeSyncXMLPackage.eINSTANCE.getXmlAttribute_Value());
        
        extensions.add(new XmlCodeSyncExtension());
        
        FlowerContributionRepository.INSTANCE.registerTypesFromEPackage(xmlPackage);
        
        // Rebinds INSTANCE to the object whose registries were just filled.
        INSTANCE = this;        
        // XML specific menu contributors
        XmlMenuContribution menuContribution = new XmlMenuContribution();
        // The menu contribution is registered with a null parent, and the entry and action
        // contributions are then registered under it.
        FlowerContributionRepository.INSTANCE.registerContribution(null, menuContribution);
        FlowerContributionRepository.INSTANCE.registerContribution(menuContribution, new XmlMenuEntryContribution());
        FlowerContributionRepository.INSTANCE.registerContribution(menuContribution, new XmlMenuActionContribution());
        if (active) {
            counter++;
        }
    }

    @Override
    public ArrayList<EStructuralFeature> getFeatures(EClass cls) {
        return new ArrayList<EStructuralFeature>();
    }

    @Override
    public Object getValue(EditingDomain domain) {
        return null;
    }
    @Override
    public void setValue(EditingDomain domain, Object value) {}
}
