/*
 * Holds the detail lines of a document in memory, with a working object ca that Insert or setCa
 * replaces, and finds a line's index by its line number.
 */
package torvirio.objectclasses.Documents;

import java.util.ArrayList;

public class documentdetail1col extends ArrayList<documentdetail1> {

    private documentdetail1 ca;

    public documentdetail1col(){
        ca = new documentdetail1();
    }

    /**
     * Linear search returning the first matching index, or -1 if none matches, and printing that
     * index.
     */
    public Integer Find(Integer Linenum){
        Integer i=0,ipos=-1;
        for (i = 0; i <= this.size() - 1; i++) {
            if (this.get(i).getLineNum().equals(Linenum)){
                ipos = i;
                break;
            }
        }
        System.out.println("ketemu at:" + ipos);
        return ipos;
    }

    /**
     * @return the ca
     */
    public documentdetail1 getCa() {
        return ca;
    }

    /**
     * @param ca the ca to set
     */
    public void setCa(documentdetail1 ca) {
        this.ca = ca;
    }

    public void Insert(){
        this.ca = new documentdetail1();
    }
}
