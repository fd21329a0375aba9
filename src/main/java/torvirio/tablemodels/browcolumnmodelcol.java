package torvirio.tablemodels;

import java.util.ArrayList;

/**
 * Column list field kept by POSEntryPayment and BrowseDocumentDetails; nothing reads it.
 */
public class browcolumnmodelcol extends ArrayList<Object> {
}
