/*
 * Swing internal frame that shows one item record and its related grids (warehouse inventory, rack
 * locations, batches, suppliers, optional info and prices), and writes edits back through the
 * NavigatorFormInt navigation and save calls. The navigation methods move the item object held in
 * field i and then call showData. showData copies its header values into the text fields and
 * refills every grid from its detail lists in list order, so a grid row index is also the index
 * into the matching detail list. Edits are tracked per row in a hidden last Status column:
 * showData sets it to 0, and the PropertyChange handlers set it to 2 while istatus is 0. setData
 * turns these into "0"/"2" flags on the detail objects before saveData calls doUpdate. Opening the
 * frame calls moveFirst; newData sets istatus to 1 and showData sets it back to 0.
 */
package torvirio.component.sistemracking;

import classinterface.NavigatorFormInt;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.text.NumberFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import torvirio.Main;
import torvirio.common_function.appsettinghandler;
import torvirio.component.BrowseData;
import torvirio.jdbc.DbBean;
import torvirio.objectclasses.items.discount;
import torvirio.objectclasses.items.item;
import torvirio.objectclasses.items.itemoptionalinfo;
import torvirio.objectclasses.items.itemoptionalsett;
import torvirio.objectclasses.items.itemprice;
import torvirio.objectclasses.items.price;
import torvirio.objectclasses.items.supplier;
import torvirio.objectclasses.items.warehouse;
import torvirio.objectclasses.manufacturing;
import torvirio.objectclasses.racking.sr_batchlist.sr_itembatchlist;
import torvirio.objectclasses.racking.sr_itemlocatemdl.sr_itemlocate;
import torvirio.objectclasses.racking.sr_itemlocatemdl.sr_itemlocatecol;
import torvirio.tablemodels.inventorymodel;
import torvirio.tablemodels.itemdiscountmodel;
import torvirio.tablemodels.itemoptmodel;
import torvirio.tablemodels.itemsuppliermodel;
import torvirio.tablemodels.sr_itemlocatemodel;
import torvirio.utils.CellAlignment;
import torvirio.utils.ClearTable;
import torvirio.utils.GlobalUtils;

import utils.CodeException;

/**
 * Form state lives in the fields below: the item object, one table model per grid, and istatus.
 * The NavigatorFormInt methods are overridden near the end of the class. printData, setToolBar,
 * execute, searchData, importText and exportText throw UnsupportedOperationException. CSV import
 * and export go to an eximcontroller that is created on each call.
 */
public class SR_ProductFrm extends javax.swing.JInternalFrame implements
		NavigatorFormInt {

	/**
	 * Default-locale number format, used by showitemlist to turn the summed batch totals into
	 * label text; in an English locale a total of 1500.0 is shown as 1,500.
	 */
	NumberFormat formater = NumberFormat.getNumberInstance();
	/**
	 * Record behind the whole form: showData reads its getters and detail lists, setData writes
	 * back into them, and the move methods step it. Detail list 4 backs the inventory grid, 5 the
	 * suppliers, 6 the optional info, 7 the prices and 8 the rack locations, which are rebuilt on
	 * demand. Lists 2 and 3 are only flagged on save.
	 */
	item i = new item(true);
	itemprice ip = new itemprice();
	ClearTable ct = new ClearTable();
	Main m = new Main();
	/**
	 * Inventory grid model for jTable1. setInventoryInfoTable gives it 13 columns, the last being
	 * the Status column that carries the 0/2 edit flag for each row.
	 */
	DefaultTableModel imodel = new inventorymodel();
	/**
	 * Rack location model for jTable2, filled from detail list 8. Its 11 columns come from
	 * setPriceInfoTable, whatever that method's name says.
	 */
	sr_itemlocatemodel pmodel = new sr_itemlocatemodel();
	/**
	 * Discount model. It gets four columns in setDiscountInfoTable and is cleared in showData and
	 * newData. For any rows it holds, setToDecimal rewrites column 2 with the 0.00 pattern.
	 */
	DefaultTableModel dmodel = new itemdiscountmodel();
	/**
	 * Field initializers run before the constructor body. So initComponents replaces this instance
	 * with a plain DefaultTableModel for jTable4, and setSupplierTable then adds its columns to
	 * that replacement, not to the instance created here.
	 */
	DefaultTableModel ismodel = new itemsuppliermodel();
	/**
	 * Optional information model for jTable5. Its Status column is last, at index 4, which is
	 * where the edit handler and setData look for the flag.
	 */
	DefaultTableModel optmodel = new itemoptmodel();
	/**
	 * Bound in the constructor to the model that jTable3 received inside initComponents.
	 * showitemlist fills it with the batches of a single rack location, and it is cleared before
	 * each fill.
	 */
	DefaultTableModel modelitem;
	/**
	 * Created and attached to jTable6 inside initComponents. No columns are added to it in this
	 * class; setTableTtl writes a TOTAL row into its row 0.
	 */
	private DefaultTableModel ttlmodel;
	CellAlignment ca = new CellAlignment();
	String iQuery;
	DbBean db = appsettinghandler.getDb();
	discount odisc = new discount();
	price oprice = new price();
	warehouse owhs = new warehouse();
	manufacturing mnfctr = new manufacturing();
	supplier osupp = new supplier();
	itemoptionalsett opt = new itemoptionalsett();
	itemoptionalinfo opt2 = new itemoptionalinfo();
	/**
	 * istatus is 0 while an existing record is shown and 1 after newData. The grid edit handlers
	 * flag rows only while it is 0, and setData calls Insert only when it is 1. iformtype is not
	 * reassigned in this class and is only passed on to the toolbar refresh.
	 */
	Integer istatus = 0, iformtype = 0;
	/**
	 * Price grid model, read from jTable7 in the constructor. showData fills it in detail list 7
	 * order, and jTable7PropertyChange writes back by the same row index.
	 */
	private DefaultTableModel prcmodel;

	/**
	 * Creates new form SR_ProductFrm
	 */
	public SR_ProductFrm() {

		// initComponents must run first: it creates every table, attaches the models that the
		// set...Table calls add columns to, and reassigns ismodel and ttlmodel.
		initComponents();

		// These calls come after initComponents because the models start with no columns. The
		// renderColumn calls inside them use column indexes that exist only once the addColumn
		// calls ahead of them have run.
		setInventoryInfoTable();
		setPriceInfoTable();
		setDiscountInfoTable();
		setSupplierTable();
		setOptInfoTable();
		// Both models are read only after initComponents has given jTable3 and jTable7 their
		// inline models. jTable7 got its model through setModel after construction, so that later
		// model is the one captured as prcmodel.
		modelitem = (DefaultTableModel) jTable3.getModel();
		prcmodel = (DefaultTableModel) jTable7.getModel();

		// Column 4 is the Status column of both the supplier grid and the optional grid. It is the
		// same index the edit handlers and setData reach through getColumnCount() - 1.
		ca.setColumnWidth(jTable4, 4, 0);
		ca.setColumnWidth(jTable5, 4, 0);
		// Column 1 of the inventory grid is the warehouse name. The last column, index 12, is its
		// Status column, which holds the 0/2 edit flag.
		ca.setColumnWidth(jTable1, 1, 200);
		ca.setColumnWidth(jTable1, jTable1.getColumnCount() - 1, 0);

		// With auto-resize off, the 13 inventory columns keep their set widths and the scroll pane
		// scrolls sideways instead of squeezing them.
		jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// Column reordering is disabled because the handlers and setData read cells through
		// JTable.getValueAt, which takes view column indexes. A dragged column would change which
		// value an index such as 7 or 11 returns.
		jTable1.getTableHeader().setReorderingAllowed(false);
		jTable2.getTableHeader().setReorderingAllowed(false);
		jTable4.getTableHeader().setReorderingAllowed(false);
		jTable5.getTableHeader().setReorderingAllowed(false);
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		jHeader = new javax.swing.JLabel();
		HorizontalLine = new javax.swing.JSeparator();
		jSeparator3 = new javax.swing.JSeparator();
		jLabel1 = new javax.swing.JLabel();
		prodCode = new javax.swing.JTextField();
		jLabel2 = new javax.swing.JLabel();
		prodName = new javax.swing.JTextField();
		jLabel3 = new javax.swing.JLabel();
		barcode = new javax.swing.JTextField();
		Lock = new javax.swing.JCheckBox();
		jTabbedPane1 = new javax.swing.JTabbedPane();
		jPanel1 = new javax.swing.JPanel();
		jLabel4 = new javax.swing.JLabel();
		salesItem = new javax.swing.JComboBox<>();
		jLabel5 = new javax.swing.JLabel();
		purchItem = new javax.swing.JComboBox<>();
		jLabel6 = new javax.swing.JLabel();
		returnItem = new javax.swing.JComboBox<>();
		jLabel7 = new javax.swing.JLabel();
		mnfctrCode = new javax.swing.JTextField();
		jButton4 = new javax.swing.JButton();
		mnfctrDesc = new javax.swing.JTextField();
		jLabel8 = new javax.swing.JLabel();
		jLabel9 = new javax.swing.JLabel();
		pcs = new javax.swing.JTextField();
		jLabel10 = new javax.swing.JLabel();
		length = new javax.swing.JTextField();
		jLabel11 = new javax.swing.JLabel();
		length1 = new javax.swing.JTextField();
		jLabel12 = new javax.swing.JLabel();
		weight1 = new javax.swing.JTextField();
		jLabel13 = new javax.swing.JLabel();
		jLabel14 = new javax.swing.JLabel();
		inner = new javax.swing.JTextField();
		jLabel15 = new javax.swing.JLabel();
		width = new javax.swing.JTextField();
		jLabel16 = new javax.swing.JLabel();
		width1 = new javax.swing.JTextField();
		jLabel17 = new javax.swing.JLabel();
		weight2 = new javax.swing.JTextField();
		jLabel18 = new javax.swing.JLabel();
		jLabel19 = new javax.swing.JLabel();
		box = new javax.swing.JTextField();
		jLabel20 = new javax.swing.JLabel();
		height = new javax.swing.JTextField();
		jLabel21 = new javax.swing.JLabel();
		height1 = new javax.swing.JTextField();
		lstSaleDate = new javax.swing.JTextField();
		lstPurDate = new javax.swing.JTextField();
		regDate = new javax.swing.JTextField();
		jLabel22 = new javax.swing.JLabel();
		palet = new javax.swing.JTextField();
		jPanel2 = new javax.swing.JPanel();
		jScrollPane1 = new javax.swing.JScrollPane();
		jTable1 = new javax.swing.JTable();
		jScrollPane6 = new javax.swing.JScrollPane();
		jTable6 = new javax.swing.JTable();
		jPanel3 = new javax.swing.JPanel();
		jScrollPane2 = new javax.swing.JScrollPane();
		jTable2 = new javax.swing.JTable();
		jPanel4 = new javax.swing.JPanel();
		jScrollPane3 = new javax.swing.JScrollPane();
		jTable3 = new javax.swing.JTable();
		jLabel23 = new javax.swing.JLabel();
		jLblTtlInnerCount = new javax.swing.JLabel();
		jlblTtlPieces = new javax.swing.JLabel();
		jLabel26 = new javax.swing.JLabel();
		jlblTtlPiecesAmt = new javax.swing.JLabel();
		jLabel28 = new javax.swing.JLabel();
		jPanel5 = new javax.swing.JPanel();
		jScrollPane4 = new javax.swing.JScrollPane();
		jTable4 = new javax.swing.JTable();
		jPanel6 = new javax.swing.JPanel();
		jScrollPane5 = new javax.swing.JScrollPane();
		jTable5 = new javax.swing.JTable();
		jPanel7 = new javax.swing.JPanel();
		jScrollPane7 = new javax.swing.JScrollPane();
		// prcmodel is still null when this line runs, because the constructor assigns it only
		// after initComponents. The setModel call further down gives this table the model that the
		// constructor then captures.
		jTable7 = new selectallJTable(prcmodel);
		jButton3 = new javax.swing.JButton();

		setTitle("Product Information"); // NOI18N
		setAutoscrolls(true);
		// Only activation and opening do work. Activation refreshes the shared toolbar and opening
		// loads the first record; the other frame events are ignored.
		addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
			public void internalFrameActivated(
					javax.swing.event.InternalFrameEvent evt) {
				formInternalFrameActivated(evt);
			}

			public void internalFrameClosed(
					javax.swing.event.InternalFrameEvent evt) {
			}

			public void internalFrameClosing(
					javax.swing.event.InternalFrameEvent evt) {
			}

			public void internalFrameDeactivated(
					javax.swing.event.InternalFrameEvent evt) {
			}

			public void internalFrameDeiconified(
					javax.swing.event.InternalFrameEvent evt) {
			}

			public void internalFrameIconified(
					javax.swing.event.InternalFrameEvent evt) {
			}

			public void internalFrameOpened(
					javax.swing.event.InternalFrameEvent evt) {
				// Fires once, when the frame is first shown, and leads to moveFirst.
				formInternalFrameOpened(evt);
			}
		});

		jHeader.setBackground(new java.awt.Color(102, 102, 102));
		jHeader.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		jHeader.setForeground(new java.awt.Color(255, 255, 255));
		jHeader.setText(" : : Product Information");
		jHeader.setAlignmentY(0.0F);
		jHeader.setOpaque(true);

		HorizontalLine.setForeground(new java.awt.Color(102, 102, 102));
		HorizontalLine.setAlignmentX(0.0F);
		HorizontalLine.setAlignmentY(0.0F);

		jSeparator3.setForeground(new java.awt.Color(102, 102, 102));
		jSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
		jSeparator3.setAlignmentX(0.0F);
		jSeparator3.setAlignmentY(0.0F);

		jLabel1.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		jLabel1.setText("Product Code");

		prodCode.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		// Pressing Enter in the product code field loads the typed code through
		// prodCodeKeyPressed; other keys pass without effect.
		prodCode.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				prodCodeKeyPressed(evt);
			}
		});

		jLabel2.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		jLabel2.setText("Product Name");

		prodName.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

		jLabel3.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		jLabel3.setText("Barcode");

		barcode.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

		Lock.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		Lock.setText("Lock This Product");
		Lock.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		Lock.setMargin(new java.awt.Insets(0, 0, 0, 0));

		jTabbedPane1.setTabPlacement(javax.swing.JTabbedPane.BOTTOM);
		jTabbedPane1.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		// A mouse click anywhere on the tab pane refills the batch grid when the Item Batch Info
		// tab is the selected one.
		jTabbedPane1.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				jTabbedPane1MouseClicked(evt);
			}
		});

		jLabel4.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		jLabel4.setText("Sales Item");

		salesItem.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		// The Yes/No strings here must stay identical to the literals that setData compares with
		// and showData selects; any other wording would save N and show the wrong choice.
		salesItem.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] {
				"Yes", "No" }));

		jLabel5.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		jLabel5.setText("Purchase Item");

		purchItem.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		purchItem.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] {
				"Yes", "No" }));

		jLabel6.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		jLabel6.setText("Return Item");

		returnItem.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		returnItem.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] {
				"Yes", "No" }));

		jLabel7.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		jLabel7.setText("Manufacturing Code");

		mnfctrCode.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

		jButton4.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		jButton4.setText("...");
		// The ... button beside the manufacturing code opens a browse dialog and fills both
		// manufacturing fields.
		jButton4.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton4ActionPerformed(evt);
			}
		});

		mnfctrDesc.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

		jLabel8.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		jLabel8.setText("Last Sale Date");

		jLabel9.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		jLabel9.setText("Pcs");

		pcs.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

		jLabel10.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		jLabel10.setText("Length (Box)");

		length.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

		jLabel11.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		jLabel11.setText("Length (Inner)");

		length1.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

		jLabel12.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		jLabel12.setText("Weight (Kg)");

		weight1.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

		jLabel13.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		jLabel13.setText("Last Purchase Date");

		jLabel14.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		jLabel14.setText("Inner");

		inner.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

		jLabel15.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		jLabel15.setText("Width (Box)");

		width.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

		jLabel16.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		jLabel16.setText("Width (Inner)");

		width1.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

		jLabel17.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		jLabel17.setText("Weight (gram)");

		weight2.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

		jLabel18.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		jLabel18.setText("Register Date");

		jLabel19.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		jLabel19.setText("Box");

		box.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

		jLabel20.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		jLabel20.setText("Height (Box)");

		height.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

		jLabel21.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		jLabel21.setText("Height (Inner)");

		height1.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

		// The three date fields are read-only. ClearField fills them with today's date and
		// showData with the record's converted dates, and setData reads them back on every save.
		lstSaleDate.setEditable(false);
		lstSaleDate.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

		lstPurDate.setEditable(false);
		lstPurDate.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

		regDate.setEditable(false);
		regDate.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

		jLabel22.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		jLabel22.setText("Palet");

		palet.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

		javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(
				jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		// Horizontal layout of the Main Information tab. It has a label column and a field column,
		// a second label and field pair, and a right block with register date, palet and the two
		// heights. Below them, the manufacturing row with its ... button shares space with the
		// three Yes/No combos and the description field.
		jPanel1Layout
				.setHorizontalGroup(jPanel1Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel1Layout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanel1Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																jPanel1Layout
																		.createSequentialGroup()
																		.addGroup(
																				jPanel1Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addComponent(
																								jLabel8)
																						.addComponent(
																								jLabel10)
																						.addComponent(
																								jLabel11)
																						.addComponent(
																								jLabel12)
																						.addComponent(
																								jLabel9))
																		.addGap(30,
																				30,
																				30)
																		.addGroup(
																				jPanel1Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addComponent(
																								lstSaleDate)
																						.addComponent(
																								weight1)
																						.addComponent(
																								length1)
																						.addComponent(
																								length)
																						.addGroup(
																								jPanel1Layout
																										.createSequentialGroup()
																										.addComponent(
																												pcs,
																												javax.swing.GroupLayout.PREFERRED_SIZE,
																												57,
																												javax.swing.GroupLayout.PREFERRED_SIZE)
																										.addPreferredGap(
																												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(
																												jLabel14,
																												javax.swing.GroupLayout.PREFERRED_SIZE,
																												74,
																												javax.swing.GroupLayout.PREFERRED_SIZE)
																										.addPreferredGap(
																												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(
																												inner,
																												javax.swing.GroupLayout.PREFERRED_SIZE,
																												70,
																												javax.swing.GroupLayout.PREFERRED_SIZE)
																										.addGap(0,
																												0,
																												Short.MAX_VALUE)))
																		.addGap(18,
																				18,
																				18)
																		.addGroup(
																				jPanel1Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addComponent(
																								jLabel13)
																						.addComponent(
																								jLabel15)
																						.addComponent(
																								jLabel16)
																						.addComponent(
																								jLabel17)
																						.addComponent(
																								jLabel19,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								40,
																								javax.swing.GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				jPanel1Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addGroup(
																								jPanel1Layout
																										.createParallelGroup(
																												javax.swing.GroupLayout.Alignment.LEADING,
																												false)
																										.addComponent(
																												weight2)
																										.addComponent(
																												width1)
																										.addComponent(
																												width)
																										.addComponent(
																												lstPurDate,
																												javax.swing.GroupLayout.DEFAULT_SIZE,
																												120,
																												Short.MAX_VALUE))
																						.addComponent(
																								box,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								57,
																								javax.swing.GroupLayout.PREFERRED_SIZE))
																		.addGap(12,
																				12,
																				12)
																		.addGroup(
																				jPanel1Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addComponent(
																								jLabel22,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								40,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addGroup(
																								jPanel1Layout
																										.createParallelGroup(
																												javax.swing.GroupLayout.Alignment.LEADING,
																												false)
																										.addGroup(
																												jPanel1Layout
																														.createSequentialGroup()
																														.addComponent(
																																jLabel21)
																														.addPreferredGap(
																																javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																														.addComponent(
																																height1))
																										.addGroup(
																												jPanel1Layout
																														.createSequentialGroup()
																														.addGroup(
																																jPanel1Layout
																																		.createParallelGroup(
																																				javax.swing.GroupLayout.Alignment.LEADING)
																																		.addComponent(
																																				jLabel18)
																																		.addComponent(
																																				jLabel20))
																														.addPreferredGap(
																																javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																														.addGroup(
																																jPanel1Layout
																																		.createParallelGroup(
																																				javax.swing.GroupLayout.Alignment.TRAILING)
																																		.addGroup(
																																				jPanel1Layout
																																						.createParallelGroup(
																																								javax.swing.GroupLayout.Alignment.LEADING)
																																						.addComponent(
																																								regDate,
																																								javax.swing.GroupLayout.PREFERRED_SIZE,
																																								113,
																																								javax.swing.GroupLayout.PREFERRED_SIZE)
																																						.addComponent(
																																								palet,
																																								javax.swing.GroupLayout.PREFERRED_SIZE,
																																								55,
																																								javax.swing.GroupLayout.PREFERRED_SIZE))
																																		.addComponent(
																																				height))))))
														.addGroup(
																jPanel1Layout
																		.createSequentialGroup()
																		.addComponent(
																				jLabel7)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				mnfctrCode,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				59,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				jButton4,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				19,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				jPanel1Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addGroup(
																								jPanel1Layout
																										.createSequentialGroup()
																										.addGap(0,
																												0,
																												Short.MAX_VALUE)
																										.addComponent(
																												jLabel4)
																										.addPreferredGap(
																												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(
																												salesItem,
																												javax.swing.GroupLayout.PREFERRED_SIZE,
																												javax.swing.GroupLayout.DEFAULT_SIZE,
																												javax.swing.GroupLayout.PREFERRED_SIZE)
																										.addPreferredGap(
																												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(
																												jLabel5)
																										.addPreferredGap(
																												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(
																												purchItem,
																												javax.swing.GroupLayout.PREFERRED_SIZE,
																												javax.swing.GroupLayout.DEFAULT_SIZE,
																												javax.swing.GroupLayout.PREFERRED_SIZE)
																										.addPreferredGap(
																												javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																										.addComponent(
																												jLabel6)
																										.addGap(12,
																												12,
																												12)
																										.addComponent(
																												returnItem,
																												javax.swing.GroupLayout.PREFERRED_SIZE,
																												javax.swing.GroupLayout.DEFAULT_SIZE,
																												javax.swing.GroupLayout.PREFERRED_SIZE))
																						.addComponent(
																								mnfctrDesc))))
										.addContainerGap()));
		// Vertical layout, top to bottom: the Yes/No combos, the manufacturing row, the two dates,
		// pcs/inner/box, the lengths with the widths, and the weights. The right block starts 63
		// pixels down with register date, palet, height and inner height.
		jPanel1Layout
				.setVerticalGroup(jPanel1Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel1Layout
										.createSequentialGroup()
										.addGroup(
												jPanel1Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																jPanel1Layout
																		.createSequentialGroup()
																		.addContainerGap()
																		.addGroup(
																				jPanel1Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								jLabel4)
																						.addComponent(
																								jLabel5)
																						.addComponent(
																								salesItem,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								purchItem,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								jLabel6)
																						.addComponent(
																								returnItem,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				jPanel1Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								jLabel7)
																						.addComponent(
																								mnfctrCode,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								jButton4,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								17,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								mnfctrDesc,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				jPanel1Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								jLabel8)
																						.addComponent(
																								jLabel13)
																						.addComponent(
																								lstPurDate,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								lstSaleDate,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				jPanel1Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								jLabel9)
																						.addComponent(
																								pcs,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								inner,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								jLabel14)
																						.addComponent(
																								jLabel19)
																						.addComponent(
																								box,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				jPanel1Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								jLabel10)
																						.addComponent(
																								jLabel15)
																						.addComponent(
																								width,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								length,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				jPanel1Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								jLabel11)
																						.addComponent(
																								length1,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								jLabel16)
																						.addComponent(
																								width1,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				jPanel1Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								jLabel12)
																						.addComponent(
																								weight1,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								jLabel17)
																						.addComponent(
																								weight2,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.PREFERRED_SIZE)))
										.addGroup(
												jPanel1Layout
														.createSequentialGroup()
														.addGap(63, 63, 63)
														.addGroup(
																jPanel1Layout
																		.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.BASELINE)
																		.addComponent(
																				jLabel18)
																		.addComponent(
																				regDate,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				javax.swing.GroupLayout.PREFERRED_SIZE))
														.addPreferredGap(
																javax.swing.LayoutStyle.ComponentPlacement.RELATED)
														.addGroup(
																jPanel1Layout
																		.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.BASELINE)
																		.addComponent(
																				jLabel22)
																		.addComponent(
																				palet,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				javax.swing.GroupLayout.PREFERRED_SIZE))
														.addGap(12, 12, 12)
														.addGroup(
																jPanel1Layout
																		.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.BASELINE)
																		.addComponent(
																				jLabel20)
																		.addComponent(
																				height,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				javax.swing.GroupLayout.PREFERRED_SIZE))
														.addPreferredGap(
																javax.swing.LayoutStyle.ComponentPlacement.RELATED)
														.addGroup(
																jPanel1Layout
																		.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.BASELINE)
																		.addComponent(
																				jLabel21)
																		.addComponent(
																				height1,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				javax.swing.GroupLayout.PREFERRED_SIZE))))
										.addContainerGap(172, Short.MAX_VALUE)));

		// Tab index 0. jTabbedPane1MouseClicked relies on the order in which tabs are added below.
		jTabbedPane1.addTab("Main Information", jPanel1);

		jPanel2.setFont(new java.awt.Font("Dialog", 0, 10)); // NOI18N

		jScrollPane1.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

		jTable1.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		// Inventory grid: a mouse press reloads the rack locations of the pressed warehouse, and
		// property changes flag edited rows.
		jTable1.setModel(imodel);
		jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mousePressed(java.awt.event.MouseEvent evt) {
				jTable1MousePressed(evt);
			}
		});
		// JTable fires property changes when a cell editor is installed and when it is removed. So
		// this handler runs at the start and end of each edit, not on every keystroke.
		jTable1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				jTable1PropertyChange(evt);
			}
		});
		// Tab index 1 holds this grid and the one-row jTable6 beneath it.
		jScrollPane1.setViewportView(jTable1);

		// ttlmodel is assigned inline so that it exists before the constructor body runs; it
		// starts with no columns and no rows.
		jTable6.setModel(ttlmodel = new DefaultTableModel());
		jScrollPane6.setViewportView(jTable6);

		javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(
				jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		jPanel2Layout
				.setHorizontalGroup(jPanel2Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addComponent(jScrollPane1,
								javax.swing.GroupLayout.DEFAULT_SIZE, 763,
								Short.MAX_VALUE)
						.addComponent(jScrollPane6,
								javax.swing.GroupLayout.DEFAULT_SIZE, 763,
								Short.MAX_VALUE));
		jPanel2Layout
				.setVerticalGroup(jPanel2Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel2Layout
										.createSequentialGroup()
										.addComponent(jScrollPane1,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												317, Short.MAX_VALUE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												jScrollPane6,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												36,
												javax.swing.GroupLayout.PREFERRED_SIZE)));

		jTabbedPane1.addTab("Inventory Information", jPanel2);

		jPanel2.getAccessibleContext().setAccessibleParent(jTabbedPane1);

		jScrollPane2.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

		jTable2.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		// Rack location grid: a double-click passes the selected warehouse and rack on to the main
		// frame.
		jTable2.setModel(pmodel);
		jTable2.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);
		jTable2.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				jTable2MouseClicked(evt);
			}

			public void mousePressed(java.awt.event.MouseEvent evt) {
				jTable2MousePressed(evt);
			}
		});
		jTable2.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				jTable2PropertyChange(evt);
			}
		});
		jScrollPane2.setViewportView(jTable2);

		javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(
				jPanel3);
		jPanel3.setLayout(jPanel3Layout);
		jPanel3Layout.setHorizontalGroup(jPanel3Layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(
				jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 763,
				Short.MAX_VALUE));
		jPanel3Layout.setVerticalGroup(jPanel3Layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(
				jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 359,
				Short.MAX_VALUE));

		// Tab index 2.
		jTabbedPane1.addTab("Item Location Info", jPanel3);

		jTable3.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		// Inline model for the batch grid, with one initial row that showData and the tab click
		// clear before filling. Column 2 declares Boolean, so JTable renders and edits it as a
		// checkbox. It is the only editable column, and jTable3PropertyChange writes it back to
		// the batch object.
		jTable3.setModel(new javax.swing.table.DefaultTableModel(
				new Object[][] {
						{ null, null, null, 0, 0, 0, "0000-00-00",
								"0000-00-00", "0000-00-00", "0000-00-00", null,
								0 } },
				new String[] { "Batch No", "Expired", "Active", "Inner Count",
						"Pieces", "Pieces Amount", "Last In Date",
						"Last Out Date", "Last Adj Date", "Audit Date",
						"Audit User", "Status" }) {
			Class[] types = new Class[] { java.lang.String.class,
					java.lang.String.class, java.lang.Boolean.class,
					java.lang.Integer.class, java.lang.Integer.class,
					java.lang.Integer.class, java.lang.String.class,
					java.lang.String.class, java.lang.String.class,
					java.lang.String.class, java.lang.String.class,
					java.lang.Integer.class };
			boolean[] canEdit = new boolean[] { false, false, true, false,
					false, false, false, false, false, false, false, false };

			public Class getColumnClass(int columnIndex) {
				return types[columnIndex];
			}

			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return canEdit[columnIndex];
			}
		});
		// Auto-resize is off so the twelve batch columns keep their widths and scroll sideways.
		jTable3.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
		jTable3.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				jTable3MouseClicked(evt);
			}
		});
		jTable3.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				jTable3PropertyChange(evt);
			}
		});
		// The key handler for this grid is empty; F5 browsing exists only on the optional grid.
		jTable3.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				jTable3KeyPressed(evt);
			}
		});
		jScrollPane3.setViewportView(jTable3);

		jLabel23.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		jLabel23.setText("Total Inner Count");

		jLblTtlInnerCount.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		jLblTtlInnerCount.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		// The [99999] text stays until showitemlist writes a formatted total into each of the
		// three labels.
		jLblTtlInnerCount.setText("[99999]");

		jlblTtlPieces.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		jlblTtlPieces.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		jlblTtlPieces.setText("[99999]");

		jLabel26.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		jLabel26.setText("Total Pieces Count");

		jlblTtlPiecesAmt.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		jlblTtlPiecesAmt.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		jlblTtlPiecesAmt.setText("[99999]");

		jLabel28.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		jLabel28.setText("Total Pieces Amount");

		javax.swing.GroupLayout jPanel4Layout = new javax.swing.GroupLayout(
				jPanel4);
		jPanel4.setLayout(jPanel4Layout);
		jPanel4Layout
				.setHorizontalGroup(jPanel4Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel4Layout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanel4Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING,
																false)
														.addGroup(
																javax.swing.GroupLayout.Alignment.LEADING,
																jPanel4Layout
																		.createSequentialGroup()
																		.addComponent(
																				jLabel23)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				Short.MAX_VALUE)
																		.addComponent(
																				jLblTtlInnerCount))
														.addGroup(
																javax.swing.GroupLayout.Alignment.LEADING,
																jPanel4Layout
																		.createSequentialGroup()
																		.addComponent(
																				jLabel26)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				Short.MAX_VALUE)
																		.addComponent(
																				jlblTtlPieces))
														.addGroup(
																javax.swing.GroupLayout.Alignment.LEADING,
																jPanel4Layout
																		.createSequentialGroup()
																		.addComponent(
																				jLabel28)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				jlblTtlPiecesAmt)))
										.addContainerGap(611, Short.MAX_VALUE))
						.addComponent(jScrollPane3,
								javax.swing.GroupLayout.DEFAULT_SIZE, 763,
								Short.MAX_VALUE));
		jPanel4Layout
				.setVerticalGroup(jPanel4Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								javax.swing.GroupLayout.Alignment.TRAILING,
								jPanel4Layout
										.createSequentialGroup()
										.addComponent(jScrollPane3,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												283, Short.MAX_VALUE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanel4Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(jLabel23)
														.addComponent(
																jLblTtlInnerCount))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanel4Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(jLabel26)
														.addComponent(
																jlblTtlPieces))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanel4Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(jLabel28)
														.addComponent(
																jlblTtlPiecesAmt))
										.addGap(16, 16, 16)));

		// Tab index 3, the index jTabbedPane1MouseClicked checks. Adding a tab before this one
		// would shift that index.
		jTabbedPane1.addTab("Item Batch Info", jPanel4);

		jScrollPane4.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

		jTable4.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		// Replaces the itemsuppliermodel instance from the field initializer. setSupplierTable
		// runs after this line and adds the five supplier columns to this plain model.
		jTable4.setModel(ismodel = new DefaultTableModel());
		jTable4.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				jTable4PropertyChange(evt);
			}
		});
		jScrollPane4.setViewportView(jTable4);

		javax.swing.GroupLayout jPanel5Layout = new javax.swing.GroupLayout(
				jPanel5);
		jPanel5.setLayout(jPanel5Layout);
		jPanel5Layout.setHorizontalGroup(jPanel5Layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(
				jScrollPane4, javax.swing.GroupLayout.DEFAULT_SIZE, 763,
				Short.MAX_VALUE));
		jPanel5Layout.setVerticalGroup(jPanel5Layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(
				jScrollPane4, javax.swing.GroupLayout.DEFAULT_SIZE, 359,
				Short.MAX_VALUE));

		// Tab index 4.
		jTabbedPane1.addTab("Supplier Information", jPanel5);

		jScrollPane5.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N

		jTable5.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		jTable5.setModel(optmodel);
		jTable5.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				jTable5PropertyChange(evt);
			}
		});
		jTable5.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				jTable5KeyPressed(evt);
			}
		});
		jScrollPane5.setViewportView(jTable5);

		javax.swing.GroupLayout jPanel6Layout = new javax.swing.GroupLayout(
				jPanel6);
		jPanel6.setLayout(jPanel6Layout);
		jPanel6Layout.setHorizontalGroup(jPanel6Layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(
				jScrollPane5, javax.swing.GroupLayout.DEFAULT_SIZE, 763,
				Short.MAX_VALUE));
		jPanel6Layout.setVerticalGroup(jPanel6Layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(
				jScrollPane5, javax.swing.GroupLayout.DEFAULT_SIZE, 359,
				Short.MAX_VALUE));

		// Tab index 5.
		jTabbedPane1.addTab("Optional Information", jPanel6);

		// Inline model with four empty initial rows. showData clears it through prcmodel and then
		// adds one row per entry in detail list 7.
		jTable7.setModel(new javax.swing.table.DefaultTableModel(
				new Object[][] { { null, null, null }, { null, null, null },
						{ null, null, null }, { null, null, null } },
				new String[] { "Price Code", "Description", "Price" }) {
			Class[] types = new Class[] { java.lang.Object.class,
					java.lang.Object.class, java.lang.Object.class };
			// Only the Price column can be edited. It holds formatted text, and prices are
			// written back as Double.
			boolean[] canEdit = new boolean[] { false, false, true };

			public Class getColumnClass(int columnIndex) {
				return types[columnIndex];
			}

			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return canEdit[columnIndex];
			}
		});
		// With this set, the first keystroke on a cell moves focus into the cell editor.
		// editCellAt in selectallJTable has already selected the editor's text by then, so typing
		// replaces the whole price.
		jTable7.setSurrendersFocusOnKeystroke(true);
		jTable7.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				jTable7PropertyChange(evt);
			}
		});
		jScrollPane7.setViewportView(jTable7);
		// The code and price columns are fixed at 100 pixels, which leaves the rest of the width
		// to the description.
		if (jTable7.getColumnModel().getColumnCount() > 0) {
			jTable7.getColumnModel().getColumn(0)
					.setMinWidth(100);
			jTable7.getColumnModel()
					.getColumn(0)
					.setPreferredWidth(
							100);
			jTable7.getColumnModel()
					.getColumn(0)
					.setMaxWidth(100);
			jTable7.getColumnModel()
					.getColumn(2)
					.setMinWidth(100);
			jTable7.getColumnModel()
					.getColumn(2)
					.setPreferredWidth(
							100);
			jTable7.getColumnModel()
					.getColumn(2)
					.setMaxWidth(100);
		}

		javax.swing.GroupLayout jPanel7Layout = new javax.swing.GroupLayout(
				jPanel7);
		jPanel7.setLayout(jPanel7Layout);
		jPanel7Layout.setHorizontalGroup(jPanel7Layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addGroup(
				jPanel7Layout
						.createSequentialGroup()
						.addComponent(jScrollPane7,
								javax.swing.GroupLayout.DEFAULT_SIZE, 753,
								Short.MAX_VALUE).addContainerGap()));
		jPanel7Layout.setVerticalGroup(jPanel7Layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(
				jScrollPane7, javax.swing.GroupLayout.DEFAULT_SIZE, 359,
				Short.MAX_VALUE));

		// Tab index 6.
		jTabbedPane1.addTab("Price Information", jPanel7);

		jButton3.setFont(new java.awt.Font("Dialog", 1, 10)); // NOI18N
		jButton3.setText("...");
		// The ... button beside the product code opens the item browser and loads the chosen item.
		jButton3.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton3ActionPerformed(evt);
			}
		});

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(
				getContentPane());
		getContentPane().setLayout(layout);
		// Top-level layout: the header label and line along the top, a thin vertical separator on
		// the left, and the code, browse button and lock box in one row. The name and barcode
		// follow, and the tabbed pane takes the remaining space.
		layout.setHorizontalGroup(layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										layout.createParallelGroup(
												javax.swing.GroupLayout.Alignment.LEADING)
												.addGroup(
														layout.createSequentialGroup()
																.addGap(12,
																		12,
																		12)
																.addComponent(
																		jSeparator3,
																		javax.swing.GroupLayout.PREFERRED_SIZE,
																		2,
																		javax.swing.GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(
																		javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																.addGroup(
																		layout.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.LEADING)
																				.addGroup(
																						layout.createSequentialGroup()
																								.addGroup(
																										layout.createParallelGroup(
																												javax.swing.GroupLayout.Alignment.LEADING)
																												.addComponent(
																														jLabel1)
																												.addComponent(
																														jLabel2)
																												.addComponent(
																														jLabel3))
																								.addPreferredGap(
																										javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																								.addGroup(
																										layout.createParallelGroup(
																												javax.swing.GroupLayout.Alignment.LEADING)
																												.addGroup(
																														layout.createSequentialGroup()
																																.addComponent(
																																		prodCode,
																																		javax.swing.GroupLayout.PREFERRED_SIZE,
																																		162,
																																		javax.swing.GroupLayout.PREFERRED_SIZE)
																																.addPreferredGap(
																																		javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																																.addComponent(
																																		jButton3,
																																		javax.swing.GroupLayout.PREFERRED_SIZE,
																																		19,
																																		javax.swing.GroupLayout.PREFERRED_SIZE)
																																.addPreferredGap(
																																		javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																																.addComponent(
																																		Lock))
																												.addComponent(
																														barcode,
																														javax.swing.GroupLayout.PREFERRED_SIZE,
																														160,
																														javax.swing.GroupLayout.PREFERRED_SIZE)
																												.addComponent(
																														prodName,
																														javax.swing.GroupLayout.PREFERRED_SIZE,
																														450,
																														javax.swing.GroupLayout.PREFERRED_SIZE))
																								.addGap(0,
																										0,
																										Short.MAX_VALUE))
																				.addComponent(
																						jTabbedPane1)))
												.addGroup(
														layout.createSequentialGroup()
																.addComponent(
																		jHeader,
																		javax.swing.GroupLayout.PREFERRED_SIZE,
																		176,
																		javax.swing.GroupLayout.PREFERRED_SIZE)
																.addGap(0, 0, 0)
																.addComponent(
																		HorizontalLine,
																		javax.swing.GroupLayout.PREFERRED_SIZE,
																		249,
																		javax.swing.GroupLayout.PREFERRED_SIZE)))
								.addContainerGap()));
		layout.setVerticalGroup(layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										layout.createParallelGroup(
												javax.swing.GroupLayout.Alignment.TRAILING)
												.addComponent(
														jHeader,
														javax.swing.GroupLayout.PREFERRED_SIZE,
														21,
														javax.swing.GroupLayout.PREFERRED_SIZE)
												.addComponent(
														HorizontalLine,
														javax.swing.GroupLayout.PREFERRED_SIZE,
														javax.swing.GroupLayout.DEFAULT_SIZE,
														javax.swing.GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(
										javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(
										layout.createParallelGroup(
												javax.swing.GroupLayout.Alignment.LEADING)
												.addGroup(
														layout.createSequentialGroup()
																.addComponent(
																		jSeparator3,
																		javax.swing.GroupLayout.PREFERRED_SIZE,
																		378,
																		javax.swing.GroupLayout.PREFERRED_SIZE)
																.addGap(0, 0,
																		Short.MAX_VALUE))
												.addGroup(
														layout.createSequentialGroup()
																.addGroup(
																		layout.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.BASELINE)
																				.addComponent(
																						jLabel1)
																				.addComponent(
																						prodCode,
																						javax.swing.GroupLayout.PREFERRED_SIZE,
																						javax.swing.GroupLayout.DEFAULT_SIZE,
																						javax.swing.GroupLayout.PREFERRED_SIZE)
																				.addComponent(
																						jButton3,
																						javax.swing.GroupLayout.PREFERRED_SIZE,
																						17,
																						javax.swing.GroupLayout.PREFERRED_SIZE)
																				.addComponent(
																						Lock))
																.addPreferredGap(
																		javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																.addGroup(
																		layout.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.BASELINE)
																				.addComponent(
																						jLabel2)
																				.addComponent(
																						prodName,
																						javax.swing.GroupLayout.PREFERRED_SIZE,
																						javax.swing.GroupLayout.DEFAULT_SIZE,
																						javax.swing.GroupLayout.PREFERRED_SIZE))
																.addPreferredGap(
																		javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																.addGroup(
																		layout.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.BASELINE)
																				.addComponent(
																						jLabel3)
																				.addComponent(
																						barcode,
																						javax.swing.GroupLayout.PREFERRED_SIZE,
																						javax.swing.GroupLayout.DEFAULT_SIZE,
																						javax.swing.GroupLayout.PREFERRED_SIZE))
																.addPreferredGap(
																		javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(
																		jTabbedPane1)))
								.addContainerGap()));

		// Sizes the frame to the preferred sizes computed by the layouts above.
		pack();
	}

	/**
	 * Reloads the rack locations for the pressed warehouse. The selected view row is used as the
	 * index into detail list 4, which holds because showData adds inventory rows in list order and
	 * no sorter is installed here. Detail list 8 is replaced with a fresh collection each time,
	 * and jTable2 row indexes are later used against that list.
	 */
	private void jTable1MousePressed(java.awt.event.MouseEvent evt) {
		Integer irow = jTable1.getSelectedRow();
		if (irow >= 0) {
			i.setDetail8(new sr_itemlocatecol());
			// The location grid is cleared and refilled only when InitData returns true. It
			// receives the warehouse code, an empty second argument and the current item code.
			if (i.getDetail8().InitData(i.getDetail4().get(irow).getWhsCode(),
					"", i.getItemCode())) {
				ct.ClearTable(pmodel);
				// irow is reused from here on as the loop index over the location collection.
				irow = 0;
				while (irow < i.getDetail8().size()) {
					// DefaultTableModel.addRow pads the three-element array to the model's 11
					// columns, so the setValueAt calls on columns 3 to 10 are in range.
					pmodel.addRow(new Object[3]);
					pmodel.setValueAt(i.getDetail8().get(irow).getRackNo(),
							irow, 0);
					pmodel.setValueAt(
							i.getDetail8().get(irow).getRacktypecode(), irow, 1);
					pmodel.setValueAt(i.getDetail8().get(irow).getPaletQty(),
							irow, 2);
					pmodel.setValueAt(i.getDetail8().get(irow).getInnerCount(),
							irow, 3);
					pmodel.setValueAt(i.getDetail8().get(irow).getPieces(),
							irow, 4);
					pmodel.setValueAt(i.getDetail8().get(irow).getPiecesAmt(),
							irow, 5);
					pmodel.setValueAt(i.getDetail8().get(irow).getInnermax(),
							irow, 6);
					pmodel.setValueAt(i.getDetail8().get(irow).getFreeQty(),
							irow, 7);
					pmodel.setValueAt(i.getDetail8().get(irow).getLastIndate(),
							irow, 8);
					pmodel.setValueAt(
							i.getDetail8().get(irow).getLastOutDate(), irow, 9);
					pmodel.setValueAt(
							i.getDetail8().get(irow).getLastAdjDate(), irow, 10);
					irow++;
				}
			}
		}
	}

	/**
	 * Runs whenever this frame becomes the active one, so the shared toolbar is redrawn for this
	 * form's current istatus and iformtype.
	 */
	private void formInternalFrameActivated(
			javax.swing.event.InternalFrameEvent evt) {
		m.dosettoolbar(iformtype, istatus,
				GlobalUtils.getlast_class_accessed(getClass()
						.getCanonicalName()));
	}

	/**
	 * Flags an inventory row as edited. This happens when the selected column is one of the
	 * settings 7 to 11 (Min Stock, Max Stock, Min Order, ReOrder Qty, Locked), that cell is
	 * non-null, istatus is 0 and the row's Status is still 0. Example: editing Max Stock on row 1
	 * while its Status is 0 sets cell (1, 12) to 2. setData later turns that into the "2" flag.
	 */
	private void jTable1PropertyChange(java.beans.PropertyChangeEvent evt) {
		Integer row = jTable1.getSelectedRow();
		Integer col = jTable1.getSelectedColumn();
		if (row >= 0) {
			Object suppCd = jTable1.getValueAt(row, 0);
			if (suppCd != null) {
				// col is the selected view column and is -1 with no selection. That value, and any
				// column outside 7 to 11, ends in the default branch without a change.
				switch (col) {
				case 7:
					if (jTable1.getValueAt(row, 7) != null
							&& istatus == 0
							&& (Integer) jTable1.getValueAt(row,
									jTable1.getColumnCount() - 1) == 0) {
						// Rows already at 2 are not touched again, so the flag only ever moves
						// from 0 to 2 until showData resets every row.
						jTable1.setValueAt(2, (int) row,
								jTable1.getColumnCount() - 1);
					}
					break;
				case 8:
					if (jTable1.getValueAt(row, 8) != null
							&& istatus == 0
							&& (Integer) jTable1.getValueAt(row,
									jTable1.getColumnCount() - 1) == 0) {
						jTable1.setValueAt(2, (int) row,
								jTable1.getColumnCount() - 1);
					}
					break;
				case 9:
					if (jTable1.getValueAt(row, 9) != null
							&& istatus == 0
							&& (Integer) jTable1.getValueAt(row,
									jTable1.getColumnCount() - 1) == 0) {
						jTable1.setValueAt(2, (int) row,
								jTable1.getColumnCount() - 1);
					}
					break;
				case 10:
					if (jTable1.getValueAt(row, 10) != null
							&& istatus == 0
							&& (Integer) jTable1.getValueAt(row,
									jTable1.getColumnCount() - 1) == 0) {
						jTable1.setValueAt(2, (int) row,
								jTable1.getColumnCount() - 1);
					}
					break;
				case 11:
					if (jTable1.getValueAt(row, 11) != null
							&& istatus == 0
							&& (Integer) jTable1.getValueAt(row,
									jTable1.getColumnCount() - 1) == 0) {
						jTable1.setValueAt(2, (int) row,
								jTable1.getColumnCount() - 1);
					}
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Index 3 is the Item Batch Info tab. The batch grid is cleared first because showitemlist
	 * writes rows by index starting at 0. With no rack location selected, the grid stays empty and
	 * the three total labels keep their previous text.
	 */
	private void jTabbedPane1MouseClicked(java.awt.event.MouseEvent evt) {
		if (jTabbedPane1.getSelectedIndex() == 3) {
			ClearGrid(modelitem);
			int irow = jTable2.getSelectedRow();
			if (irow > -1) {
				// The location row index doubles as the index into detail list 8, since both were
				// built by the same fill loop.
				sr_itemlocate o = i.getDetail8().get(irow);
				showitemlist(o);
			}
		}
	}

	/**
	 * Selects exactly one cell. Nothing happens when either index is -1, which is what
	 * getSelectedRow and getSelectedColumn return with no selection.
	 */
	private void selectCell(JTable table, int row, int col) {
		if (row != -1 && col != -1) {
			table.setRowSelectionInterval(row, row);
			table.setColumnSelectionInterval(col, col);
		}
	}

	/**
	 * Scrolls jTable1 so that the cell in column 0 of the given row is visible. getCellRect with
	 * includeSpacing true includes the intercell spacing in the rectangle.
	 */
	private void scrollToRow(Integer lastRow) {
		System.out.println("Scroll to Row: " + lastRow);
		Rectangle rec = jTable1.getCellRect(lastRow, 0, true);
		jTable1.scrollRectToVisible(rec);
	}

	/**
	 * Handles optional-info edits in two steps. First it flags the row when column 2 (Optional
	 * Detail) is selected, under the same conditions as the inventory grid. Then, for any selected
	 * row that has both an optional code and a detail code, it looks the pair up through opt2 and
	 * writes the description into column 3. That lookup runs on every property change, whatever
	 * istatus is.
	 */
	private void jTable5PropertyChange(java.beans.PropertyChangeEvent evt) {

		Integer row = jTable5.getSelectedRow();
		Integer col = jTable5.getSelectedColumn();
		if (row >= 0) {
			Object optCode = jTable5.getValueAt(row, 0);
			System.out.println("row: " + row + ", col: " + col
					+ ", Optional Code: " + optCode);
			if (optCode != null) {
				switch (col) {
				case 2:
					if (jTable5.getValueAt(row, 2) != null
							&& istatus == 0
							&& (Integer) jTable5.getValueAt(row,
									jTable5.getColumnCount() - 1) == 0) {
						jTable5.setValueAt(2, (int) row,
								jTable5.getColumnCount() - 1);
					}
					break;
				default:
					break;
				}
			}
			// opt2 is one shared object reused across calls. InitData gets the detail code first
			// and the optional code second, and a false result puts the error text into
			// Description Detail.
			if (optCode != null && jTable5.getValueAt(row, 2) != null) {
				if (opt2.InitData(jTable5.getValueAt(row, 2).toString(),
						optCode.toString())) {
					jTable5.setValueAt(opt2.getDscription(), (int) row, 3);
				} else {
					jTable5.setValueAt("## Detail Error ##", (int) row, 3);
				}
			}
		}
	}

	/**
	 * F5 on a selected row that is not being edited opens a modal browse dialog of optional
	 * details, filtered to that row's optional code. The chosen code and description go into
	 * columns 2 and 3, and the row's Status becomes 2 whatever istatus is. Because the dialog is
	 * modal, setVisible blocks until it closes.
	 */
	private void jTable5KeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_F5) {

			Integer row = jTable5.getSelectedRow();

			if (!jTable5.isEditing() && row >= 0) {
				// The event's key code is rewritten to Enter before the dialog opens, so listeners
				// that receive this same event later see Enter rather than F5.
				evt.setKeyCode(KeyEvent.VK_ENTER);
				// The filter text has the form optionalCode='X', where X is column 0 of the
				// selected row.
				BrowseData bd = new BrowseData(
						"optdetail1",
						"optionalCode='"
								+ optmodel.getValueAt(row, 0).toString() + "'");
				bd.setModal(true);
				bd.setVisible(true);
				if (bd.getValue() != "") {
					optmodel.setValueAt(bd.getValue(), (int) row, 2);
					optmodel.setValueAt(bd.getSecondValue(), (int) row, 3);
					optmodel.setValueAt(2, (int) row,
							optmodel.getColumnCount() - 1);
					bd.dispose();
				}
				bd.dispose();
			}
		}
	}

	/**
	 * Flags a supplier row as edited when the selected column is 2 (Priority) or 3 (Active), the
	 * cell is non-null, istatus is 0 and Status in column 4 is still 0. Only the move from 0 to 2
	 * happens here; setData reads the flag on save.
	 */
	private void jTable4PropertyChange(java.beans.PropertyChangeEvent evt) {
		Integer row = jTable4.getSelectedRow();
		Integer col = jTable4.getSelectedColumn();
		if (row >= 0) {
			Object suppCd = jTable4.getValueAt(row, 0);
			System.out.println("row: " + row + ", col: " + col
					+ ", Supplier Code: " + suppCd);
			if (suppCd != null) {
				switch (col) {
				case 2:
					if (jTable4.getValueAt(row, 2) != null
							&& istatus == 0
							&& (Integer) jTable4.getValueAt(row,
									jTable4.getColumnCount() - 1) == 0) {
						jTable4.setValueAt(2, (int) row,
								jTable4.getColumnCount() - 1);
					}
					break;
				case 3:
					if (jTable4.getValueAt(row, 3) != null
							&& istatus == 0
							&& (Integer) jTable4.getValueAt(row,
									jTable4.getColumnCount() - 1) == 0) {
						jTable4.setValueAt(2, (int) row,
								jTable4.getColumnCount() - 1);
					}
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Same pattern as the supplier handler, applied to column 2 of the rack location grid and to
	 * that grid's last column. The debug line prints the row's column 0 value.
	 */
	private void jTable2PropertyChange(java.beans.PropertyChangeEvent evt) {
		Integer row = jTable2.getSelectedRow();
		Integer col = jTable2.getSelectedColumn();
		if (row >= 0) {
			Object priceCd = jTable2.getValueAt(row, 0);
			System.out.println("row: " + row + ", col: " + col + ", priceCd: "
					+ priceCd);
			if (priceCd != null) {
				switch (col) {
				case 2:
					if (jTable2.getValueAt(row, 2) != null
							&& istatus == 0
							&& (Integer) jTable2.getValueAt(row,
									jTable2.getColumnCount() - 1) == 0) {
						jTable2.setValueAt(2, (int) row,
								jTable2.getColumnCount() - 1);
					}
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Opens the modal manufacturing browser and copies getValue into the code field and
	 * getSecondValue into the description field. setData saves only the code.
	 */
	private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
		BrowseData bd = new BrowseData("manufacturing", "");
		bd.setModal(true);
		bd.setVisible(true);
		if (bd.getValue() != "") {
			mnfctrCode.setText(bd.getValue());
			mnfctrDesc.setText(bd.getSecondValue());
			bd.dispose();
		}
	}

	/**
	 * Turns the Locked column (11) of the inventory grid into a checkbox column and converts its
	 * cells from the Y/N strings showData wrote into Boolean values; only Y or y becomes true.
	 * setData casts column 11 of edited rows to boolean, so this must have run after each refill.
	 * A cell already holding Boolean true reads as "true" here and becomes false, so this runs
	 * once per fill.
	 */
	private void lock() {
		// add checkbox on jtabel lock
		javax.swing.table.TableColumn locked = jTable1.getColumnModel()
				.getColumn(11);
		javax.swing.JCheckBox checkBox = new javax.swing.JCheckBox();
		checkBox.setHorizontalAlignment(javax.swing.JLabel.CENTER);
		locked.setCellRenderer(new torvirio.tablemodels.CheckBoxRenderer());
		// A DefaultCellEditor built on a JCheckBox returns Boolean values when an edit ends, which
		// matches the converted cells.
		locked.setCellEditor(new javax.swing.DefaultCellEditor(checkBox));
		int rc = imodel.getRowCount();
		for (int i = 0; i < rc; i++) {
			String invStat = imodel.getValueAt(i, 11).toString();
			if (invStat.equalsIgnoreCase("Y")) {
				imodel.setValueAt(true, i, 11);
			} else {
				imodel.setValueAt(false, i, 11);
			}
		}
	}

	/**
	 * Same conversion as lock, for the Active column (3) of the supplier grid. setData casts that
	 * column to boolean for edited rows, and a second run would turn Boolean true into false in
	 * the same way.
	 */
	private void active() {
		// add checkbox on jtabel active
		javax.swing.table.TableColumn active = jTable4.getColumnModel()
				.getColumn(3);
		javax.swing.JCheckBox checkBox = new javax.swing.JCheckBox();
		checkBox.setHorizontalAlignment(javax.swing.JLabel.CENTER);
		active.setCellRenderer(new torvirio.tablemodels.CheckBoxRenderer());
		active.setCellEditor(new javax.swing.DefaultCellEditor(checkBox));
		int rca = ismodel.getRowCount();
		for (int i = 0; i < rca; i++) {
			String act = ismodel.getValueAt(i, 3).toString();
			if (act.equalsIgnoreCase("Y")) {
				ismodel.setValueAt(true, i, 3);
			} else {
				ismodel.setValueAt(false, i, 3);
			}
		}
	}

	/**
	 * Appends a row, then writes TOTAL into the first cell of row 0 and empty strings into cells 1
	 * to 11. It therefore expects the model to be empty before the call.
	 */
	private void setTableTtl() {
		ttlmodel.addRow(new Object[12]);
		ttlmodel.setValueAt("TOTAL", 0, 0);
		ttlmodel.setValueAt("", 0, 1);
		ttlmodel.setValueAt("", 0, 2);
		ttlmodel.setValueAt("", 0, 3);
		ttlmodel.setValueAt("", 0, 4);
		ttlmodel.setValueAt("", 0, 5);
		ttlmodel.setValueAt("", 0, 6);
		ttlmodel.setValueAt("", 0, 7);
		ttlmodel.setValueAt("", 0, 8);
		ttlmodel.setValueAt("", 0, 9);
		ttlmodel.setValueAt("", 0, 10);
		ttlmodel.setValueAt("", 0, 11);
	}

	/**
	 * Four discount columns. Column 2 is the one setToDecimal formats with the 0.00 pattern.
	 */
	private void setDiscountInfoTable() {

		dmodel.addColumn("Discount Code");
		dmodel.addColumn("Description");
		dmodel.addColumn("Discount (%)");
		dmodel.addColumn("Status");
	}

	/**
	 * Five supplier columns in the order the handlers and setData use: 0 code for Find, 2
	 * priority, 3 active (converted by active()), 4 status. Priority is given the same
	 * renderColumn settings as the numeric inventory columns.
	 */
	private void setSupplierTable() {

		ismodel.addColumn("Supplier Code");
		ismodel.addColumn("Supplier Name");
		ismodel.addColumn("Priority");
		ismodel.addColumn("Active");
		ismodel.addColumn("Status");
		ca.renderColumn(2, true, false, jTable4);
	}

	/**
	 * Five optional-info columns: 0 code, 2 detail code (editable through F5), 3 detail
	 * description filled by the lookup, 4 status.
	 */
	private void setOptInfoTable() {

		optmodel.addColumn("Optional Code");
		optmodel.addColumn("Description");
		optmodel.addColumn("Optional Detail");
		optmodel.addColumn("Description Detail");
		optmodel.addColumn("Status");
	}

	/**
	 * The 13 inventory columns. Indexes matter: 0 is the warehouse code used for Find in setData,
	 * 7 to 10 are parsed on save, 11 is converted by lock(), and 12 is the status. Columns 2 to 10
	 * all get the same renderColumn settings.
	 */
	private void setInventoryInfoTable() {

		imodel.addColumn("Whs Code");
		imodel.addColumn("Whs Name");
		imodel.addColumn("On Hand");
		imodel.addColumn("Commited");
		imodel.addColumn("Consign");
		imodel.addColumn("AV. Qty");
		imodel.addColumn("On Order");
		imodel.addColumn("Min Stock");
		imodel.addColumn("Max Stock");
		imodel.addColumn("Min Order");
		imodel.addColumn("ReOrder Qty");
		imodel.addColumn("Locked");
		imodel.addColumn("Status");
		ca.renderColumn(2, true, false, jTable1);
		ca.renderColumn(3, true, false, jTable1);
		ca.renderColumn(4, true, false, jTable1);
		ca.renderColumn(5, true, false, jTable1);
		ca.renderColumn(6, true, false, jTable1);
		ca.renderColumn(7, true, false, jTable1);
		ca.renderColumn(8, true, false, jTable1);
		ca.renderColumn(9, true, false, jTable1);
		ca.renderColumn(10, true, false, jTable1);
	}

	/**
	 * Builds the rack location columns of pmodel, in the order that jTable1MousePressed and
	 * showData write them. Columns 2 to 7 get the numeric renderColumn settings.
	 */
	private void setPriceInfoTable() {

		pmodel.addColumn("RackNo");
		pmodel.addColumn("Type");
		pmodel.addColumn("Palet");
		pmodel.addColumn("Inner");
		pmodel.addColumn("Pieces");
		pmodel.addColumn("PiecesAmt");
		pmodel.addColumn("Max Qty");
		pmodel.addColumn("Av 4PA");
		pmodel.addColumn("Last In");
		pmodel.addColumn("Last Out");
		pmodel.addColumn("Last Adj");
		ca.renderColumn(2, true, false, jTable2);
		ca.renderColumn(3, true, false, jTable2);
		ca.renderColumn(4, true, false, jTable2);
		ca.renderColumn(5, true, false, jTable2);
		ca.renderColumn(6, true, false, jTable2);
		ca.renderColumn(7, true, false, jTable2);
	}

	/**
	 * Appends one row per batch of the given location and sums three quantities into the total
	 * labels. Rows are written at index i from 0, so the model must be empty first, and both
	 * callers clear it. Example: inner counts 4 and 6, pieces 10 and 0, and amounts 2.5 and 1.5
	 * show as totals 10, 10 and 4.
	 */
	private void showitemlist(sr_itemlocate od) {
		int i = 0;
		double ttlinr = 0, ttlpcs = 0, ttlpcsamt = 0;
		for (i = 0; i < od.getDetail1().size(); i++) {
			// The array is sized to the model's column count, so every setValueAt call below
			// targets an existing cell.
			modelitem.addRow(new Object[modelitem.getColumnCount()]);
			modelitem.setValueAt(od.getDetail1().get(i).getBatchNo(), i, 0);
			modelitem.setValueAt(od.getDetail1().get(i).getExpireDate(), i, 1);
			// Only Y or y gives a checked Active cell; any other value gives an unchecked one.
			if (od.getDetail1().get(i).getActive().equalsIgnoreCase("Y")) {
				modelitem.setValueAt(true, i, 2);
			} else {
				modelitem.setValueAt(false, i, 2);
			}
			modelitem.setValueAt(od.getDetail1().get(i).getInnerCount(), i, 3);
			modelitem.setValueAt(od.getDetail1().get(i).getPieces(), i, 4);
			modelitem.setValueAt(od.getDetail1().get(i).getPiecesAmt(), i, 5);
			modelitem.setValueAt(od.getDetail1().get(i).getLastInDate(), i, 6);
			modelitem.setValueAt(od.getDetail1().get(i).getLastOutDate(), i, 7);
			modelitem.setValueAt(od.getDetail1().get(i).getLastAdjDate(), i, 8);
			modelitem.setValueAt(od.getDetail1().get(i).getAuditDate(), i, 9);
			modelitem.setValueAt(od.getDetail1().get(i).getAuditUser(), i, 10);
			// Column 11 receives the text Active for every batch, whatever its active flag is.
			modelitem.setValueAt("Active", i, 11);
			// The totals accumulate as doubles over all batches and are formatted once, after the
			// loop.
			ttlinr += od.getDetail1().get(i).getInnerCount();
			ttlpcs += od.getDetail1().get(i).getPieces();
			ttlpcsamt += od.getDetail1().get(i).getPiecesAmt();
		}
		jLblTtlInnerCount.setText(formater.format(ttlinr));
		jlblTtlPieces.setText(formater.format(ttlpcs));
		jlblTtlPiecesAmt.setText(formater.format(ttlpcsamt));
	}

	/**
	 * Rewrites numeric cells in place as formatted strings: rack location column 2, inventory
	 * columns 2 to 10, and discount column 2. Each cell's toString must parse as a double, so this
	 * runs once, right after the grids are filled. setData removes commas before parsing inventory
	 * columns 7 to 10, so a cell reading 1,250 is saved as 1250.
	 */
	private void setToDecimal() {
		int prow = pmodel.getRowCount();
		int irow = imodel.getRowCount();
		int drow = dmodel.getRowCount();

		torvirio.utils.BikinDesimal bs = new torvirio.utils.BikinDesimal();

		int i = 0;
		for (i = 0; i < prow; i++) {
			// The ###,###.## pattern is used for quantities; discounts below use 0.00.
			bs.customFormat("###,###.##",
					Double.parseDouble(pmodel.getValueAt(i, 2).toString()));
			pmodel.setValueAt(bs.getOutput(), i, 2);
		}

		for (i = 0; i < irow; i++) {
			bs.customFormat("###,###.##",
					Double.parseDouble(imodel.getValueAt(i, 2).toString()));
			imodel.setValueAt(bs.getOutput(), i, 2);

			bs.customFormat("###,###.##",
					Double.parseDouble(imodel.getValueAt(i, 3).toString()));
			imodel.setValueAt(bs.getOutput(), i, 3);

			bs.customFormat("###,###.##",
					Double.parseDouble(imodel.getValueAt(i, 4).toString()));
			imodel.setValueAt(bs.getOutput(), i, 4);

			bs.customFormat("###,###.##",
					Double.parseDouble(imodel.getValueAt(i, 5).toString()));
			imodel.setValueAt(bs.getOutput(), i, 5);

			bs.customFormat("###,###.##",
					Double.parseDouble(imodel.getValueAt(i, 6).toString()));
			imodel.setValueAt(bs.getOutput(), i, 6);

			bs.customFormat("###,###.##",
					Double.parseDouble(imodel.getValueAt(i, 7).toString()));
			imodel.setValueAt(bs.getOutput(), i, 7);

			bs.customFormat("###,###.##",
					Double.parseDouble(imodel.getValueAt(i, 8).toString()));
			imodel.setValueAt(bs.getOutput(), i, 8);

			bs.customFormat("###,###.##",
					Double.parseDouble(imodel.getValueAt(i, 9).toString()));
			imodel.setValueAt(bs.getOutput(), i, 9);

			bs.customFormat("###,###.##",
					Double.parseDouble(imodel.getValueAt(i, 10).toString()));
			imodel.setValueAt(bs.getOutput(), i, 10);
		}

		// Discount column 2 is written with the 0.00 pattern.
		for (i = 0; i < drow; i++) {
			bs.customFormat("0.00",
					Double.parseDouble(dmodel.getValueAt(i, 2).toString()));
			dmodel.setValueAt(bs.getOutput(), i, 2);
		}
	}

	/**
	 * Removes rows from the last index down, so each removeRow index is still valid after the rows
	 * behind it are gone. An empty model is left unchanged.
	 */
	private void ClearGrid(javax.swing.table.DefaultTableModel mdl) {
		int row = mdl.getRowCount();

		while (row > 0) {
			row--;
			mdl.removeRow(row);
		}
	}

	/**
	 * Resets the header for a new record. Text fields are emptied, the numeric fields are set to 0
	 * so that setData can parse them, the three dates are set to today's date in MM/dd/yyyy form,
	 * and the lock box is cleared. The three Yes/No combos keep their current selection.
	 */
	public void ClearField() {

		prodName.setText("");
		prodCode.setText("");
		barcode.setText("");
		box.setText("0");
		height.setText("0");
		height1.setText("0");
		inner.setText("0");
		lstPurDate.setText(GlobalUtils.formatDate(GlobalUtils.getCurrentDate(),
				"MM/dd/yyyy"));
		length.setText("0");
		length1.setText("0");
		lstSaleDate.setText(GlobalUtils.formatDate(
				GlobalUtils.getCurrentDate(), "MM/dd/yyyy"));
		regDate.setText(GlobalUtils.formatDate(GlobalUtils.getCurrentDate(),
				"MM/dd/yyyy"));
		pcs.setText("0");
		palet.setText("0");
		width.setText("0");
		width1.setText("0");
		weight1.setText("0");
		weight2.setText("0");
		mnfctrCode.setText("");
		mnfctrDesc.setText("");
		Lock.setSelected(false);

		// Sets the enabled flag of the Inventory, Item Location, Supplier and Optional tab panels
		// to false.
		jPanel2.setEnabled(false);
		jPanel3.setEnabled(false);
		jPanel5.setEnabled(false);
		jPanel6.setEnabled(false);
	}

	/**
	 * Enables or disables the header text fields together. The palet field, the lock box and the
	 * three Yes/No combos are not included.
	 */
	public void setEnableMe(Boolean b) {

		prodName.setEnabled(b);
		prodCode.setEnabled(b);
		barcode.setEnabled(b);
		box.setEnabled(b);
		height.setEnabled(b);
		height1.setEnabled(b);
		inner.setEnabled(b);
		lstPurDate.setEnabled(b);
		length.setEnabled(b);
		length1.setEnabled(b);
		lstSaleDate.setEnabled(b);
		regDate.setEnabled(b);
		pcs.setEnabled(b);
		width.setEnabled(b);
		width1.setEnabled(b);
		weight1.setEnabled(b);
		weight2.setEnabled(b);
		mnfctrCode.setEnabled(b);
		mnfctrDesc.setEnabled(b);
	}

	/**
	 * Picks an item in a modal browser and puts its code and name into the header at once, then
	 * loads it by that code. The full refresh through showData happens only when InitData returns
	 * true. A CodeException from showData is logged rather than shown to the user.
	 */
	private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
		BrowseData bd = new BrowseData("item", "");
		bd.setModal(true);
		bd.setVisible(true);
		if (bd.getValue() != "") {
			prodCode.setText(bd.getValue());
			prodName.setText(bd.getSecondValue());
			bd.dispose();
			if (i.InitData(bd.getValue())) {
				try {
					showData();
				} catch (CodeException ex) {
					Logger.getLogger(SR_ProductFrm.class.getName()).log(
							Level.SEVERE, null, ex);
				}
			}
		}
	}

	/**
	 * A double-click passes one warehouse code and one rack number to open_sr_location on the main
	 * frame. The warehouse comes from the selected inventory row, or from row 0 of detail list 4
	 * when none is selected. The rack number comes from column 0 of the selected location row.
	 */
	private void jTable2MouseClicked(java.awt.event.MouseEvent evt) {
		if (evt.getClickCount() == 2) {
			Integer irow = jTable1.getSelectedRow();
			if (irow < 0)
				irow = 0;
			if (irow >= 0) {
				// warehouse from the inventory row, rack number from the location row
				Integer irackrow = jTable2.getSelectedRow();
				String rackno = jTable2.getValueAt(irackrow, 0).toString();
				m.getMainFrame().open_sr_location(
						i.getDetail4().get(irow).getWhsCode(), rackno);
			}
		}
	}

	private void jTable2MousePressed(java.awt.event.MouseEvent evt) {

	}

	/**
	 * Enter loads the typed product code. If InitData returns false, the rest of the form keeps
	 * the previous record's values while the code field shows the typed text.
	 */
	private void prodCodeKeyPressed(java.awt.event.KeyEvent evt) {

		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			if (i.InitData(prodCode.getText())) {
				try {
					showData();
				} catch (CodeException ex) {
					Logger.getLogger(SR_ProductFrm.class.getName()).log(
							Level.SEVERE, null, ex);
				}
			}
		}
	}

	/**
	 * Writes the Active checkbox of the selected batch back to its batch object as Y or N and
	 * calls updateactive on it. This happens on every property change of the batch grid with both
	 * selections present, regardless of istatus or saveData. The batch is found as entry irowi of
	 * location iroww in detail list 8, so the batch grid must list the batches of the location
	 * selected in jTable2.
	 */
	private void jTable3PropertyChange(java.beans.PropertyChangeEvent evt) {

		int iroww = jTable2.getSelectedRow();
		int irowi = jTable3.getSelectedRow();

		if (iroww > -1 && irowi > -1) {

			sr_itemlocate o = i.getDetail8().get(iroww);
			sr_itembatchlist od = o.getDetail1().get(irowi);

			// Boolean.parseBoolean returns true only for the text true in any case, so a Boolean
			// false or any other value sets N.
			Boolean isactive = Boolean.parseBoolean(jTable3.getValueAt(irowi, 2)
					.toString());

			if (isactive) {
				od.setActive("Y");
			} else {
				od.setActive("N");
			}

			od.updateactive();
		}
	}

	private void jTable3KeyPressed(java.awt.event.KeyEvent evt) {
	}

	/**
	 * A double-click passes the item code currently in the product code field and the batch number
	 * in column 0 of the selected batch row to open_sr_batchlist, using row 0 when no row is
	 * selected.
	 */
	private void jTable3MouseClicked(java.awt.event.MouseEvent evt) {
		if (evt.getClickCount() == 2) {
			Integer irow = jTable3.getSelectedRow();
			if (irow < 0)
				irow = 0;

			if (irow >= 0) {
				String itemcode = prodCode.getText();
				String batchno = jTable3.getValueAt(irow, 0).toString();

				m.getMainFrame().open_sr_batchlist(itemcode, batchno);
			}
		}
	}

	/**
	 * Loads the first record when the frame opens; a CodeException from moveFirst is logged.
	 */
	private void formInternalFrameOpened(
			javax.swing.event.InternalFrameEvent evt) {

		try {
			moveFirst();
		} catch (CodeException ex) {
			Logger.getLogger(SR_ProductFrm.class.getName()).log(Level.SEVERE,
					null, ex);
		}
	}

	/**
	 * Copies the selected price cell back into the entry at the same index in detail list 7, the
	 * order showData used, and sets that entry's status to 2. The cell text passes through
	 * GlobalUtils.churuf and then toDbl before setPrice. It runs on every property change with a
	 * selected row, so starting an edit already sets status 2, whatever istatus is.
	 */
	private void jTable7PropertyChange(java.beans.PropertyChangeEvent evt) {

		int irow = jTable7.getSelectedRow();

		if (irow > -1) {
			Double val = GlobalUtils.toDbl(GlobalUtils.churuf(prcmodel
					.getValueAt(irow, 2)));
			i.getDetail7().get(irow).setPrice(val);
			i.getDetail7().get(irow).setStatus(2);
		}
	}

	/**
	 * Builds a MaskFormatter for the given mask. An invalid mask prints the stack trace and
	 * returns null, so a caller has to handle a null result.
	 */
	protected MaskFormatter createFormatter(String s) {
		MaskFormatter formatter = null;
		try {
			formatter = new MaskFormatter(s);
		} catch (java.text.ParseException exc) {
			exc.printStackTrace();
		}
		return formatter;
	}

	/**
	 * @param args
	 *            the command line arguments
	 */
	public static void main(String args[]) {
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				new SR_ProductFrm().setVisible(true);
			}
		});
	}

	// Variables declaration
	private javax.swing.JSeparator HorizontalLine;
	/**
	 * Header checkbox saved as the item's own Locked Y/N value. It is separate from the
	 * per-warehouse Locked column 11 in the inventory grid.
	 */
	private javax.swing.JCheckBox Lock;
	private javax.swing.JTextField barcode;
	private javax.swing.JTextField box;
	private javax.swing.JTextField height;
	private javax.swing.JTextField height1;
	private javax.swing.JTextField inner;
	private javax.swing.JButton jButton3;
	private javax.swing.JButton jButton4;
	private javax.swing.JLabel jHeader;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel10;
	private javax.swing.JLabel jLabel11;
	private javax.swing.JLabel jLabel12;
	private javax.swing.JLabel jLabel13;
	private javax.swing.JLabel jLabel14;
	private javax.swing.JLabel jLabel15;
	private javax.swing.JLabel jLabel16;
	private javax.swing.JLabel jLabel17;
	private javax.swing.JLabel jLabel18;
	private javax.swing.JLabel jLabel19;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JLabel jLabel20;
	private javax.swing.JLabel jLabel21;
	private javax.swing.JLabel jLabel22;
	private javax.swing.JLabel jLabel23;
	private javax.swing.JLabel jLabel26;
	private javax.swing.JLabel jLabel28;
	private javax.swing.JLabel jLabel3;
	private javax.swing.JLabel jLabel4;
	private javax.swing.JLabel jLabel5;
	private javax.swing.JLabel jLabel6;
	private javax.swing.JLabel jLabel7;
	private javax.swing.JLabel jLabel8;
	private javax.swing.JLabel jLabel9;
	private javax.swing.JLabel jLblTtlInnerCount;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JPanel jPanel2;
	private javax.swing.JPanel jPanel3;
	private javax.swing.JPanel jPanel4;
	private javax.swing.JPanel jPanel5;
	private javax.swing.JPanel jPanel6;
	private javax.swing.JPanel jPanel7;
	private javax.swing.JScrollPane jScrollPane1;
	private javax.swing.JScrollPane jScrollPane2;
	private javax.swing.JScrollPane jScrollPane3;
	private javax.swing.JScrollPane jScrollPane4;
	private javax.swing.JScrollPane jScrollPane5;
	private javax.swing.JScrollPane jScrollPane6;
	private javax.swing.JScrollPane jScrollPane7;
	private javax.swing.JSeparator jSeparator3;
	private javax.swing.JTabbedPane jTabbedPane1;
	private javax.swing.JTable jTable1;
	private javax.swing.JTable jTable2;
	private javax.swing.JTable jTable3;
	private javax.swing.JTable jTable4;
	private javax.swing.JTable jTable5;
	private javax.swing.JTable jTable6;
	private javax.swing.JTable jTable7;
	private javax.swing.JLabel jlblTtlPieces;
	private javax.swing.JLabel jlblTtlPiecesAmt;
	private javax.swing.JTextField length;
	private javax.swing.JTextField length1;
	private javax.swing.JTextField lstPurDate;
	private javax.swing.JTextField lstSaleDate;
	private javax.swing.JTextField mnfctrCode;
	private javax.swing.JTextField mnfctrDesc;
	private javax.swing.JTextField palet;
	private javax.swing.JTextField pcs;
	private javax.swing.JTextField prodCode;
	private javax.swing.JTextField prodName;
	private javax.swing.JComboBox purchItem;
	private javax.swing.JTextField regDate;
	private javax.swing.JComboBox returnItem;
	private javax.swing.JComboBox salesItem;
	private javax.swing.JTextField weight1;
	private javax.swing.JTextField weight2;
	private javax.swing.JTextField width;
	private javax.swing.JTextField width1;
	// End of variables declaration

	class selectallJTable extends javax.swing.JTable {

		/**
		 * Table used for the price grid. Its default renderer for Object columns highlights the
		 * focused cell, and editCellAt selects the editor's text so typing replaces it.
		 */
		public selectallJTable(javax.swing.table.AbstractTableModel dataModel) {
			super(dataModel);

			javax.swing.table.TableCellRenderer highlightRenderer = new SelectAll();
			setDefaultRenderer(Object.class, highlightRenderer);
		}

		/**
		 * After the normal editCellAt, the editor's whole text is selected; for a combo box
		 * editor, the text component inside the combo is used. When editing did not start,
		 * getEditorComponent returns null and nothing is selected.
		 */
		public boolean editCellAt(int row, int column, java.util.EventObject e) {
			boolean result = super.editCellAt(row, column, e);
			java.awt.Component editor = getEditorComponent();

			if (editor != null) {
				if (editor instanceof javax.swing.JComboBox)
					editor = ((javax.swing.JComboBox) editor).getEditor()
							.getEditorComponent();

				if (editor instanceof javax.swing.text.JTextComponent)
					((javax.swing.text.JTextComponent) editor).selectAll();
			}

			return result;
		}

		/**
		 * Renderer that, for the focused non-empty cell, sets a black line border and fills the
		 * cell with the text-field selection colour before the normal painting. cellHasFocus is
		 * stored during getTableCellRendererComponent because JTable reuses one renderer instance
		 * and paints it right after that call.
		 */
		class SelectAll extends javax.swing.table.DefaultTableCellRenderer {

			private java.awt.Color selectionBackground = javax.swing.UIManager
					.getColor("TextField.selectionBackground");
			private javax.swing.border.Border editBorder = javax.swing.BorderFactory
					.createLineBorder(Color.BLACK);
			private boolean cellHasFocus;

			public java.awt.Component getTableCellRendererComponent(
					javax.swing.JTable table, Object value,
					boolean isSelected, boolean hasFocus, int row, int column) {
				super.getTableCellRendererComponent(table, value, isSelected,
						hasFocus, row, column);
				cellHasFocus = hasFocus;
				return this;
			}

			protected void paintComponent(java.awt.Graphics g) {
				if (cellHasFocus && !getText().equals("")) {
					setBorder(editBorder);
					g.setColor(selectionBackground);
					g.fillRect(0, 0, getPreferredSize().width,
							getSize().height);
				}
				super.paintComponent(g);
			}
		}
	}

	/**
	 * Calls doDelete on the item object and then moveFirst. The form is refreshed only if
	 * MoveFirst returns true.
	 */
	@Override
	public void delete() throws CodeException {
		i.doDelete();
		moveFirst();
	}

	/**
	 * Each move method refreshes the form only when the item object reports a successful move.
	 * Otherwise the current display, including any unsaved edits, stays as it is.
	 */
	@Override
	public void moveFirst() throws CodeException {
		if (i.MoveFirst())
			showData();
	}

	@Override
	public void movePrevious() throws CodeException {
		if (i.MovePrevious())
			showData();
	}

	@Override
	public void moveNext() throws CodeException {
		if (i.MoveNext())
			showData();
	}

	@Override
	public void moveLast() throws CodeException {
		if (i.MoveLast())
			showData();
	}

	/**
	 * Switches to insert mode. istatus becomes 1, so the edit handlers stop flagging rows and
	 * setData will call Insert. The header fields are enabled and reset, and five models are
	 * cleared before the toolbar refresh. The batch and price grids keep their rows.
	 */
	@Override
	public void newData() throws CodeException {

		istatus = 1;
		this.setEnableMe(true);
		ClearField();
		ClearGrid(imodel);
		ClearGrid(pmodel);
		ClearGrid(dmodel);
		ClearGrid(ismodel);
		ClearGrid(optmodel);

		m.dosettoolbar(iformtype, istatus,
				GlobalUtils.getlast_class_accessed(getClass()
						.getCanonicalName()));
	}

	/**
	 * Copies the form into the item object, then saves with doUpdate. On success the item is
	 * reloaded by its code and shown again, which sets every grid row's status back to 0, and a
	 * message confirms the save. When doUpdate returns false, nothing is reloaded and istatus
	 * keeps its value. A NumberFormatException from setData propagates before doUpdate runs.
	 */
	@Override
	public void saveData() throws CodeException {
		setData();
		if (i.doUpdate()) {

			if (i.InitData(i.getItemCode())) {
				showData();
				javax.swing.JOptionPane.showMessageDialog(this, "Data saved");

				if (istatus == 1) {
					moveFirst();
				}
			}

			// istatus returns to 0 after a successful doUpdate even when the reload by item code
			// fails.
			istatus = 0;
			m.dosettoolbar(iformtype, istatus,
					GlobalUtils.getlast_class_accessed(getClass()
							.getCanonicalName()));
		}
	}

	@Override
	public void printData() throws CodeException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public void setToolBar(int iFormType, int istatus) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	/**
	 * Copies the form into the item object before saving. Detail rows are flagged through their
	 * item code (or owner code for optional info): "0" means unchanged and "2" means edited,
	 * following each grid's hidden status column. A number that fails to parse jumps to the catch
	 * block, which tells the user and rethrows, so the record is not saved.
	 */
	@Override
	public void setData() throws CodeException {
		Boolean status = false;

		try {

			// In insert mode, Insert is called on the item object before any field value is copied
			// into it.
			if (istatus == 1) {
				System.out.println("insert");
				i.Insert();

			}

			i.setItemCode(prodCode.getText());
			i.setDscription(prodName.getText());
			i.setCodeBars(barcode.getText());
			// Double.parseDouble rejects empty text and comma decimals, so 1,5 fails while 1.5
			// parses. ClearField's 0 defaults keep these fields parseable for a new record.
			i.setHeight(Double.parseDouble(height.getText()));
			i.setHeight1(Double.parseDouble(height1.getText()));
			i.setLength(Double.parseDouble(length.getText()));
			i.setLength1(Double.parseDouble(length1.getText()));
			i.setMnfctrCode(mnfctrCode.getText());
			i.setUom1(Double.parseDouble(pcs.getText()));
			i.setUom2(Double.parseDouble(inner.getText()));
			i.setUom3(Double.parseDouble(box.getText()));
			i.setUom4(Double.parseDouble(palet.getText()));
			i.setWeight1(Double.parseDouble(weight1.getText()));
			i.setWeight2(Double.parseDouble(weight2.getText()));
			i.setWidth(Double.parseDouble(width.getText()));
			i.setWidth1(Double.parseDouble(width1.getText()));

			// The displayed dates are converted back with getMySQLDateFormate; showData uses
			// getConvertMySQLDate for the opposite direction.
			i.setlstPurDate(m.getMySQLDateFormate(lstPurDate.getText()));
			i.setlstSalDate(m.getMySQLDateFormate(lstSaleDate.getText()));
			i.setregDate(m.getMySQLDateFormate(regDate.getText()));

			if (Lock.isSelected()) {
				i.setLocked("Y");
			} else {
				i.setLocked("N");
			}

			// getSelectedItem is compared with the exact string Yes from the combo model; any
			// other value saves N.
			if (purchItem.getSelectedItem().equals("Yes")) {
				i.setPurchItem("Y");
			} else {
				i.setPurchItem("N");
			}

			if (salesItem.getSelectedItem().equals("Yes")) {
				i.setSalesItem("Y");
			} else {
				i.setSalesItem("N");
			}

			if (returnItem.getSelectedItem().equals("Yes")) {
				i.setReturnItem("Y");
			} else {
				i.setReturnItem("N");
			}

			Integer irow = 0, ists = 0, iline = -1;

			// imodel -> inventory
			irow = 0;
			// Inventory rows: the status text in the last column decides the flag. Rows are
			// matched to detail list 4 by warehouse code through Find, not by row index, and a
			// negative result skips the row. Status values other than 0 and 2 leave the entry
			// unflagged.
			while (irow < jTable1.getRowCount()) {
				ists = 0;
				iline = -1;
				ists = Integer.parseInt(jTable1.getValueAt((int) irow,
						jTable1.getColumnCount() - 1).toString());
				System.out.println("Isi ists:" + ists);
				switch (ists) {
				case 0:
					// Unchanged rows mark their detail entry with "0" in the item code field.
					String sCode = jTable1.getValueAt(irow, 0).toString();
					iline = i.getDetail4().Find(sCode);

					if (iline > -1) {
						i.getDetail4().get(iline).setItemCode("0");
					}

					break;
				// Edited rows copy the four stock settings and the lock flag. Commas are removed
				// before parsing, so a cell reading 1,250.5 is saved as 1250.5.
				case 2:
					String sCode2 = jTable1.getValueAt(irow, 0).toString();
					System.out.println("isi inv " + sCode2);
					iline = i.getDetail4().Find(sCode2);
					if (iline > -1) {
						i.getDetail4().get(iline).setItemCode("2");
						i.getDetail4().get(iline).setWhsCode(jTable1.getValueAt(irow, 0).toString());

						i.getDetail4().get(iline).setMinStock(Double.parseDouble(jTable1.getValueAt(irow,7).toString()
								.replace(",", "")));

						i.getDetail4().get(iline).setMaxStock(Double.parseDouble(jTable1.getValueAt(irow,8).toString()
								.replace(",", "")));

						i.getDetail4().get(iline).setMinOrder(Double.parseDouble(jTable1.getValueAt(irow,9).toString()
								.replace(",", "")));

						i.getDetail4().get(iline).setReOrderQty(Double.parseDouble(jTable1.getValueAt(irow,10).toString()
								.replace(",", "")));

						// The cast needs a Boolean in column 11, which lock() put there after the
						// last refill.
						boolean islocked = (boolean) jTable1.getValueAt(irow, 11);
						if (islocked) {
							i.getDetail4().get(iline).setLocked("Y");
						} else {
							i.getDetail4().get(iline).setLocked("N");
						}
					}

					break;
				}

				irow++;
			}

			// Detail lists 3 and 2 have no grid on this form, so every entry in them is flagged
			// "0".
			irow = 0;
			while (irow < i.getDetail3().size()) {
				i.getDetail3().get(irow).setItemCode("0");
				irow++;
			}

			irow = 0;
			while (irow < i.getDetail2().size()) {
				i.getDetail2().get(irow).setItemCode("0");
				irow++;
			}

			// ismodel -> supplier
			irow = 0;
			// Supplier rows are matched to detail list 5 by supplier code and flagged the same way
			// as the inventory rows.
			while (irow < jTable4.getRowCount()) {
				ists = 0;
				iline = -1;

				ists = Integer.parseInt(jTable4.getValueAt((int) irow,
						jTable4.getColumnCount() - 1).toString());
				System.out.println("Isi ists:" + ists);

				switch (ists) {
				case 0:
					String sCode = jTable4.getValueAt(irow, 0).toString();
					iline = i.getDetail5().Find(sCode);

					if (iline > -1) {
						i.getDetail5().get(iline).setItemCode("0");
					}
					break;
				case 2:
					String sCode2 = jTable4.getValueAt(irow, 0).toString();
					System.out.println("isi discCode " + sCode2);
					iline = i.getDetail5().Find(sCode2);

					if (iline > -1) {
						i.getDetail5().get(iline).setItemCode("2");
						// Priority must be a whole number after commas are removed: a cell reading
						// 3 saves 3, while text such as 3.0 makes Integer.parseInt throw and
						// aborts the save.
						i.getDetail5()
								.get(iline)
								.setPriority(
										Integer.parseInt(jTable4.getValueAt(
												(int) irow, 2).toString()
												.replace(",", "")));

						// The cast needs a Boolean in column 3, which active() put there after the
						// last refill.
						boolean isactive = (boolean) jTable4.getValueAt((int) irow, 3);
						if (isactive) {
							i.getDetail5().get(iline).setActive("Y");
						} else {
							i.getDetail5().get(iline).setActive("N");
						}
					}
					break;
				}

				irow++;
			}

			// optmodel -> optional
			irow = 0;
			// Optional rows are matched to detail list 6 by optional code together with the code
			// in the product code field. The flag goes through setOwnerCode instead of
			// setItemCode.
			while (irow < jTable5.getRowCount()) {
				ists = 0;
				iline = -1;

				ists = Integer.parseInt(jTable5.getValueAt((int) irow,
						jTable5.getColumnCount() - 1).toString());
				System.out.println("Isi ists:" + ists);

				switch (ists) {

				case 0:
					String oCode = jTable5.getValueAt(irow, 0).toString();
					String iCode = prodCode.getText();

					iline = i.getDetail6().Find(oCode, iCode);

					if (iline > -1) {
						i.getDetail6().get(iline).setOwnerCode("0");
					}
					break;
				case 2:
					String oCode2 = jTable5.getValueAt(irow, 0).toString();
					String iCode2 = prodCode.getText();
					System.out.println("isi optionalCode " + oCode2);
					iline = i.getDetail6().Find(oCode2, iCode2);

					if (iline > -1) {
						i.getDetail6().get(iline).setOwnerCode("2");
						// Only the detail code is copied back; the Description Detail text in
						// column 3 is not saved.
						i.getDetail6()
								.get(iline)
								.setOptDtlCode(
										jTable5.getValueAt((int) irow, 2).toString());
					}
					break;
				}
				irow++;
			}
			status = true;

		} catch (NumberFormatException ex) {
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(this,
					"Invalid number: " + ex.getMessage());
			throw ex;
		}
	}

	/**
	 * Shows the item object's current contents again. Values already copied into it by setData
	 * stay in place.
	 */
	@Override
	public void undo() throws CodeException {
		showData();
	}

	@Override
	public void execute() throws CodeException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public void searchData() throws CodeException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public void importCsv() throws CodeException {
		// A new eximcontroller is created for each import; the current item object is not passed
		// to it.
		eximcontroller oexim = new eximcontroller();
		oexim.importCsv();
	}

	@Override
	public void exportCsv() throws CodeException {
		// A new eximcontroller exports the current item object.
		eximcontroller oexim = new eximcontroller();
		oexim.exportCsv(i);
	}

	@Override
	public void importText() throws CodeException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public void exportText() throws CodeException {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	/**
	 * Full refresh from the item object. It resets istatus to 0 and refreshes the toolbar, fills
	 * the header, clears six grids and refills them in detail-list order, then formats numbers and
	 * converts the Y/N columns. Every grid row gets Status 0, so edits made before this call are
	 * no longer flagged.
	 */
	@Override
	public void showData() throws CodeException {
		istatus = 0;
		m.dosettoolbar(iformtype, istatus,
				GlobalUtils.getlast_class_accessed(getClass()
						.getCanonicalName()));

		prodName.setText(i.getDscription());
		prodCode.setText(i.getItemCode());
		barcode.setText(i.getCodeBars());
		// Numeric getters are shown through toString, so setData's Double.parseDouble can read the
		// same text back.
		box.setText(i.getUom3().toString());
		height.setText(i.getHeight().toString());
		height1.setText(i.getHeight1().toString());
		inner.setText(i.getUom2().toString());
		palet.setText(i.getUom4().toString());
		lstPurDate.setText(m.getConvertMySQLDate(i.getlstPurDate()));
		lstSaleDate.setText(m.getConvertMySQLDate(i.getlstSalDate()));
		regDate.setText(m.getConvertMySQLDate(i.getregDate()));
		length.setText(i.getLength().toString());
		length1.setText(i.getLength1().toString());
		pcs.setText(i.getUom1().toString());
		width.setText(i.getWidth().toString());
		width1.setText(i.getWidth1().toString());
		weight1.setText(i.getWeight1().toString());
		weight2.setText(i.getWeight2().toString());
		mnfctrCode.setText(i.getMnfctrCode());
		mnfctrDesc.setText(i.getMnfctrName());

		// Only Y maps to Yes; any other value, including N, shows No. The same rule applies to the
		// purchase, return and lock values below.
		if (i.getSalesItem().equals("Y")) {
			salesItem.setSelectedItem("Yes");
		} else {
			salesItem.setSelectedItem("No");
		}

		if (i.getPurchItem().equals("Y")) {
			purchItem.setSelectedItem("Yes");
		} else {
			purchItem.setSelectedItem("No");
		}

		if (i.getReturnItem().equals("Y")) {
			returnItem.setSelectedItem("Yes");
		} else {
			returnItem.setSelectedItem("No");
		}

		if (i.getLocked().equals("Y")) {
			Lock.setSelected(true);
		} else {
			Lock.setSelected(false);
		}

		// Clearing these six models first keeps the index-based setValueAt calls below in line
		// with rows added from index 0.
		ct.ClearTable(dmodel);
		ct.ClearTable(pmodel);
		ct.ClearTable(imodel);
		ct.ClearTable(ismodel);
		ct.ClearTable(optmodel);
		ct.ClearTable(prcmodel);

		//pmodel -> sr_itemlocatecol
		Integer irow = 0;
		// Detail list 8 is rebuilt for the first warehouse only. When the item has no warehouse
		// rows, the && stops before InitData and the location grid stays empty.
		i.setDetail8(new sr_itemlocatecol());
		if (i.getDetail4().size() > 0
				&& i.getDetail8().InitData(i.getDetail4().get(0).getWhsCode(),
						"", i.getItemCode())) {

			irow = 0;
			while (irow < i.getDetail8().size()) {
				// addRow pads the three-element array to the 11 location columns.
				pmodel.addRow(new Object[3]);

				pmodel.setValueAt(i.getDetail8().get(irow).getRackNo(), irow, 0);
				pmodel.setValueAt(i.getDetail8().get(irow).getRacktypecode(),
						irow, 1);
				pmodel.setValueAt(i.getDetail8().get(irow).getPaletQty(), irow,
						2);
				pmodel.setValueAt(i.getDetail8().get(irow).getInnerCount(),
						irow, 3);
				pmodel.setValueAt(i.getDetail8().get(irow).getPieces(), irow, 4);
				pmodel.setValueAt(i.getDetail8().get(irow).getPiecesAmt(), irow,
						5);
				pmodel.setValueAt(i.getDetail8().get(irow).getInnermax(), irow,
						6);
				pmodel.setValueAt(i.getDetail8().get(irow).getFreeQty(), irow,
						7);
				pmodel.setValueAt(i.getDetail8().get(irow).getLastIndate(),
						irow, 8);
				pmodel.setValueAt(i.getDetail8().get(irow).getLastOutDate(),
						irow, 9);
				pmodel.setValueAt(i.getDetail8().get(irow).getLastAdjDate(),
						irow, 10);
				irow++;
			}
		}

		//modelitem -> sr_itembatchlist
		ClearGrid(modelitem);
		// The batch grid shows the batches of the first rack location, which matches location row
		// 0 until the user picks another location and clicks the batch tab.
		if (i.getDetail8().size() > 0) {
			sr_itemlocate o = i.getDetail8().get(0);
			showitemlist(o);
		}

		// imodel -> inventory
		irow = 0;
		while (irow < i.getDetail4().size()) {
			// The 12-element array is padded to 13 columns, and the last one (Status) is set to 0
			// below.
			imodel.addRow(new Object[12]);
			imodel.setValueAt(i.getDetail4().get(irow).getWhsCode(), irow, 0);
			imodel.setValueAt(i.getDetail4().get(irow).getDscription(), irow, 1);
			imodel.setValueAt(i.getDetail4().get(irow).getOnHand(), irow, 2);
			imodel.setValueAt(i.getDetail4().get(irow).getIsCommited(), irow, 3);
			imodel.setValueAt(i.getDetail4().get(irow).getConsig(), irow, 4);
			imodel.setValueAt(i.getDetail4().get(irow).getAv_qty(), irow, 5);
			imodel.setValueAt(i.getDetail4().get(irow).getOnOrder(), irow, 6);
			imodel.setValueAt(i.getDetail4().get(irow).getMinStock(), irow, 7);
			imodel.setValueAt(i.getDetail4().get(irow).getMaxStock(), irow, 8);
			imodel.setValueAt(i.getDetail4().get(irow).getMinOrder(), irow, 9);
			imodel.setValueAt(i.getDetail4().get(irow).getReOrderQty(), irow, 10);
			// Locked stays a Y/N string until lock() runs at the end of this method.
			imodel.setValueAt(i.getDetail4().get(irow).getLocked(), irow, 11);

			imodel.setValueAt(0, irow, imodel.getColumnCount() - 1);
			irow++;
		}

		// ismodel -> supplier
		irow = 0;
		while (irow < i.getDetail5().size()) {
			// The four-element array is padded to the five supplier columns; Active stays a Y/N
			// string until active() runs.
			ismodel.addRow(new Object[4]);
			ismodel.setValueAt(i.getDetail5().get(irow).getSuppCode(), irow, 0);
			ismodel.setValueAt(i.getDetail5().get(irow).getSuppName(), irow, 1);
			ismodel.setValueAt(i.getDetail5().get(irow).getPriority(), irow, 2);
			ismodel.setValueAt(i.getDetail5().get(irow).getActive(), irow, 3);
			ismodel.setValueAt(0, irow, ismodel.getColumnCount() - 1);
			irow++;
		}

		// optmodel -> optional
		irow = 0;
		while (irow < i.getDetail6().size()) {
			optmodel.addRow(new Object[5]);
			optmodel.setValueAt(i.getDetail6().get(irow).getOptionalCode(),
					irow, 0);
			optmodel.setValueAt(i.getDetail6().get(irow).getDscriptionios(),
					irow, 1);
			optmodel.setValueAt(i.getDetail6().get(irow).getOptDtlCode(), irow,
					2);
			optmodel.setValueAt(i.getDetail6().get(irow).getDscriptionioi(),
					irow, 3);
			optmodel.setValueAt(0, irow, optmodel.getColumnCount() - 1);

			irow++;
		}

		// price
		irow = 0;
		while (irow < i.getDetail7().size()) {
			// addRow trims the five-element array to the model's three columns.
			prcmodel.addRow(new Object[5]);

			prcmodel.setValueAt(i.getDetail7().get(irow).getPriceCode(), irow, 0);
			prcmodel.setValueAt(i.getDetail7().get(irow).getDscription(), irow, 1);
			// The price is shown as formatted text; jTable7PropertyChange parses it back through
			// churuf and toDbl.
			prcmodel.setValueAt(GlobalUtils.formatnumber(i.getDetail7().get(irow).getPrice()), irow, 2);
			
			irow++;
		}

		// for decimal digit
		setToDecimal();
		lock();
		active();
	}

}
