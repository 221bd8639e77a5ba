/*
 * Implements a Swing Element tree for the preview document that stores only offsets and lengths,
 * not text. The root grows only through append, which places each content element at the root's
 * current end and adds its length to the last paragraph and to the root, so paragraphs and
 * contents follow each other with no gaps. An element is a leaf when it has no children list.
 */
package jindent.customizer.preview;

import java.util.ArrayList;
import java.util.List;

import javax.swing.text.AttributeSet;
import javax.swing.text.Document;
import javax.swing.text.Element;

/**
 * Element of the preview document; the root holds paragraph elements,
 * which in turn hold content elements.
 */
public class SourceStyledElement implements Element {
	String name;
	AttributeSet attrs;
	Document doc;
	List children;
	Element parent;
	int startOffset;		// start offset in document
	int length;				// length of element in document
										
	
  public SourceStyledElement(Document doc, Element parent, String name, int pos, int length, AttributeSet attrs) {
    this.doc      = doc;
    this.parent   = parent;
    this.name     = name;
    this.startOffset = pos;
    this.length   = length;
    this.attrs    = attrs;
    this.children = null;
  }

	public AttributeSet getAttributes() {
		return attrs;
	}

	public Document getDocument() {
		return doc;
	}

	public Element getElement(int index) {
		return (children != null) ? ((Element)children.get(index)) : (null);
	}

	public int getElementCount() {
		return (children != null) ? children.size() : 0;
	}

	public int getElementIndex(int offset) {
		
		if (isLeaf()) return -1;
		// lastDiff is the distance from offset back to the end of the previous child; starting at
		// offset measures from 0 when no child comes before.
		int lastDiff = offset;
		List childList = children;
		Element el;
		for (int i=0; i<childList.size(); i++) {
			el = (Element)childList.get(i);
			if (offset >= el.getStartOffset()) {
				if (offset < el.getEndOffset()) {
					return i;
				} else {
					lastDiff = offset - el.getEndOffset();
				}
			} else {
				// offset lies in a gap: pick the nearer neighbouring child
				if (el.getStartOffset() - offset < lastDiff) {
					return i;
				} else {
					// Example: with children [0,5) and [10,12) and offset 7, lastDiff becomes 2
					// and the second child starts 3 away, so index 0 is returned. A gap before the
					// first child can give -1 here.
					return i-1;
				} 
			}
		}
		
		// Reached when offset is at or past the end of the last child.
		return -1;
	}

	public int getEndOffset() {
		return startOffset + length;
	}

	public String getName() {
		return name;
	}

	public Element getParentElement() {
		return parent;
	}

	public int getStartOffset() {
		return startOffset;
	}

	public boolean isLeaf() {
		return children == null;
	}
	
	/**
	 * Appends a content element of the given length to the last paragraph,
	 * optionally starting a new paragraph afterwards.
	 */
	public void append(Document doc, int length, AttributeSet attrs, boolean newParagraph) {
		if (children == null) {
			// The first append creates the child list with an empty first paragraph at offset 0.
			children = new ArrayList(1000);
			SourceStyledElement paragraph = new SourceStyledElement(doc, this, "paragraph", 0,0,this.attrs);
			paragraph.children = new ArrayList(10);
			children.add(paragraph);
		}
		SourceStyledElement paragraph = (SourceStyledElement)children.get(children.size()-1);
		SourceStyledElement content = new SourceStyledElement(doc, paragraph, "content",this.length,length,attrs);
		paragraph.children.add(content);
		paragraph.length += length;
		this.length += length;
		if (newParagraph) {
			// The new paragraph starts at the updated end with length 0 and stays empty until the
			// next append.
			paragraph = new SourceStyledElement(doc, this, "paragraph", this.length,0,this.attrs);
			paragraph.children = new ArrayList(10);
			children.add(paragraph);
		}			
	}
		
}
