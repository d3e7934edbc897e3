package org.talend.transform.runtime.api;

import java.util.List;

/**
 * Version that supports multiple senders and receivers
 *
 * 
 */
public interface MajorSection extends Section {
	/**
	 * (ISA number in EDIFact)
	 * 
	 * @return the control number (ISA control number for X12)
	 */
	public String getControlNumber();

	/**
	 * 
	 * @return the sender code (interchange sender ID for X12, first
	 *       identifier for Tradacom, sender code for EDIFact) or sender-A
	 *       for Odette
	 */
	public String getSender();

	/**
	 * 
	 * @return the sender code qualifier (ISA05 for X12, for Odette A+sender
	 *       code
	 */
	public String getSenderQualifier();

	/**
	 * 
	 * @return the additional identifiers beyond the first and second
	 */
	public List<String> getAdditionalIdentifiers();
	

	/**
	 * 
	 * @return the receiver code (interchange receiver ID for X12, second
	 *       identifier for Tradacom, receiver code for EDIFact) or receiver-A
	 *       for Odette
	 */
	public String getReceiver();

	/**
	 * 
	 * @return the receiver code qualifier (ISA07 for X12, for Odette A+receiver
	 *       code
	 */
	public String getReceiverQualifier();
	
	/**
	 * Child sections grouped under this major section.
	 */
	public List<Section> getSections();
	
}
