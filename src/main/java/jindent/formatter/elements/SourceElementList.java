/*
 * Wraps a public MyVector of SourceElement objects with typed add, insert, replace, remove and
 * index access; getElement casts each stored object back to SourceElement.
 */
package jindent.formatter.elements;

import jindent.util.MyVector;

public class SourceElementList {
	
	public MyVector list=new MyVector();
	
	public void addElement(SourceElement e){ list.addElement(e); }
	public void setElementAt(SourceElement e,int index) { list.setElementAt(e,index); }
	public SourceElement getElement(int i){ return (SourceElement) list.elementAt(i); } 
	public void insertElementAt(SourceElement e,int index) { list.insertElementAt(e,index); }
	public void removeElementAt(int index) { list.removeElementAt(index); }
	
	public int size(){ return list.size(); }	
    public boolean hasElements(){return (size()>0); }
    
	public int getIndexOf(SourceElement e){ return list.indexOf(e); }
		
}
