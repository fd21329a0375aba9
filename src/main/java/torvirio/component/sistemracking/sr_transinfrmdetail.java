package torvirio.component.sistemracking;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.EventObject;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.JTextComponent;

import torvirio.Main;
import torvirio.common_function.common_functioncls;
import torvirio.component.BrowseData;
import torvirio.objectclasses.items.item;
import torvirio.objectclasses.racking.sr_option;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transindetail1;
import torvirio.objectclasses.racking.sr_transinmdl.sr_transindetail2;
import torvirio.tablemodels.DateCellEditor;

public class sr_transinfrmdetail extends javax.swing.JDialog {

    /**
     * Set true only by Save, after the total check passes; the caller reads it through
     * getIsconfirm.
     */
    private Boolean isconfirm = false;
    /**
     * The grid's model, taken from jTable1 once initComponents has installed it; every row change
     * in this class goes through it.
     */
    DefaultTableModel model = null;
    /**
     * The header line being edited; its detail list is changed in place by the handlers below, so
     * edits are in it even if the dialog is cancelled.
     */
    sr_transindetail1 o;
    /**
     * Default-locale number format, used for the header total label and for the footer totals.
     */
    NumberFormat formater = NumberFormat.getNumberInstance();
    common_functioncls cf = new common_functioncls();
    /**
     * Its getExpireDateDefault gives rows added by Insert or by the empty-grid focus handler their
     * expiry date.
     */
    sr_option so = new sr_option();
    /**
     * True while showdata refills the grid; jTable1PropertyChange does nothing while it is set.
     */
    Boolean onload = false;
    /**
     * Used here only for getConvertMySQLDate on expiry dates, both when the grid is filled and
     * when a row is added.
     */
    Main m = new Main();
    /** The detail line of each grid row, as the batch filter may show only some of the lines. */
    ArrayList<sr_transindetail2> shown = new ArrayList<sr_transindetail2>();

    /**
     * The components are built first, and model is read from the table only afterwards. showdata
     * then replaces the four blank rows that the designer model starts with.
     */
    public sr_transinfrmdetail(sr_transindetail1 od ) {
        initComponents();
        model = (DefaultTableModel) jTable1.getModel();
        setLocationRelativeTo(null);
        // initdatahidex is called once here with an empty argument, before any row can be added
        // that needs getExpireDateDefault from this same object.
        so.initdatahidex("");
        o=od;
        jTextField1.setText(o.getItemCode());
        jLabel11.setText(o.getDscription());
        jLabel6.setText(o.getRackNo());
        jLabel8.setText(formater.format (o.getTtlPcsQty()));
        // Every detail item's DocEntry is reset to 0 once, at open, so the edit and delete flags
        // set later survive a filter of the grid.
        for (int i = 0; i < o.getDetail1().size(); i++) {
            o.getDetail1().get(i).setDocEntry(0);
        }
        showdata("");
          // Column 1 edits through DateCellEditor. Save stops this same editor before it checks
          // totals.
          TableColumn  bonuscolumn = jTable1.getColumnModel().getColumn(1);
        bonuscolumn.setCellEditor(new DateCellEditor());
    }

       /**
        * Removes rows from the last one down to the first, so each removeRow index is still valid
        * when the rows after it are gone. On an empty model the loop does nothing.
        */
       private void ClearGrid() {
        int row = model.getRowCount();
        while (row > 0) {
            row--;
            model.removeRow(row);
        }
    }

    private void showdata(String batchno) {
        onload=true;
        ClearGrid();
        // shown is cleared with the grid, so for each row filled here, index i of shown holds the
        // item of grid row i.
        shown.clear();
        int i = 0;
        for (i = 0; i < o.getDetail1().size(); i++) {
             Boolean bshow = false;
             if (batchno.equalsIgnoreCase("")) {  bshow = true; }
             else if (o.getDetail1().get(i).getBatchNo().equalsIgnoreCase(batchno) || o.getDetail1().get(i).getLineNum().toString().equalsIgnoreCase(batchno)) { bshow = true; }
             if (bshow) {
                // The row is appended and its item added to shown before the cells are set, so
                // model.getRowCount() - 1 below is always the new row's index.
                model.addRow(new Object[9]);
                shown.add(o.getDetail1().get(i));
                model.setValueAt(o.getDetail1().get(i).getBatchNo(), model.getRowCount() - 1, 0);
                model.setValueAt(m.getConvertMySQLDate( o.getDetail1().get(i).getExpireDate()), model.getRowCount() - 1, 1);
                model.setValueAt(o.getDetail1().get(i).getPltQty(), model.getRowCount() - 1, 2);
                model.setValueAt(o.getDetail1().get(i).getInrQty(), model.getRowCount() - 1, 3);
                model.setValueAt(o.getDetail1().get(i).getPcsQty(), model.getRowCount() - 1, 4);
                model.setValueAt(o.getDetail1().get(i).getTtlPcsQty(), model.getRowCount() - 1, 5);
                model.setValueAt(o.getDetail1().get(i).getRackNo(), model.getRowCount() - 1, 6);
                // The line number goes into the last column, the Linenum column at index 7, which
                // initComponents gives a width of 0.
                model.setValueAt(o.getDetail1().get(i).getLineNum(), model.getRowCount() - 1, model.getColumnCount() - 1);
            }
        }
        // With at least one row, the first row's Ttl Pcs Qty cell is selected, the table is
        // scrolled to the top and focused. An empty result leaves focus where it was.
        if (model.getRowCount() > 0) {
            selectCell(0, 5);
            scrollToLast(0);
            jTable1.requestFocus();
        }
        // Totals are summed over every detail line, not only the filtered ones, so the footer does
        // not change with the filter.
        calculatetotal();
          onload=false;
    }
    /**
     * Scrolls so the given row's first cell is visible; the only call here passes 0, the first
     * row.
     */
    private void scrollToLast(int lastRow)
    {
            Rectangle rec = jTable1.getCellRect(lastRow, 0, true);
            jTable1.scrollRectToVisible(rec);
    }

    /** The index in the detail list of the line shown in grid row row. */
    private int lineat(int row) {
        // Gives -1 when the item is no longer in the list. shown.get throws for a row past the end
        // of shown, such as an Insert row that checkdetail has not copied yet.
        return o.getDetail1().indexOf(shown.get(row));
    }

    private void selectCell(int row, int col) {

        // A row or column of -1, which getSelectedRow gives when nothing is selected, is ignored
        // rather than passed to the selection model.
        if ( row == -1 || col == -1) return;
        jTable1.setRowSelectionInterval(row, row);
        jTable1.setColumnSelectionInterval(col, col);
    }

    /**
     * False unless Save passed the total check. Cancel, Escape in either text field and closing
     * the window all leave it false.
     */
    public Boolean getIsconfirm() {
        return isconfirm;
    }

    public void setIsconfirm(Boolean isconfirm) {
        this.isconfirm = isconfirm;
    }

    /**
     * A table whose cell editors start with all their text selected and whose focused, non-empty
     * text cell is highlighted. Together with setSurrendersFocusOnKeystroke, a typed key replaces
     * the old cell value instead of being added to it.
     */
    class selectallJTable extends JTable {

        public selectallJTable(AbstractTableModel dataModel) {
            super(dataModel);
            TableCellRenderer highlightRenderer = new SelectAll();
            setDefaultRenderer(Object.class, highlightRenderer);
        }

        public boolean editCellAt(int row, int column, java.util.EventObject e) {
            boolean result = super.editCellAt(row, column, e);
            Component editor = getEditorComponent();
            if (editor != null) {
                // An editable combo box is unwrapped to its own text editor, so the same
                // select-all applies to it.
                if (editor instanceof JComboBox) {
                    editor = ((JComboBox) editor).getEditor().getEditorComponent();
                }
                if (editor instanceof JTextComponent) {
                    ((JTextComponent) editor).selectAll();
                }
            }
            return result;
        }

        /**
         * Installed as the default renderer for Object. Columns the model declares Integer still
         * use JTable's own number renderer, because the lookup by class finds Number before
         * Object. So only the text columns get this look.
         */
        class SelectAll extends DefaultTableCellRenderer {

            private Color selectionBackground = UIManager.getColor("TextField.selectionBackground");
            private Border editBorder = BorderFactory.createLineBorder(Color.BLACK);
            private boolean cellHasFocus;

            public Component getTableCellRendererComponent(
                    JTable table, Object value,
                    boolean isSelected, boolean hasFocus,
                    int row, int column) {
                super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                // One renderer instance paints every cell, so the focus flag is reset on each call
                // and kept for paintComponent, which runs after this returns.
                cellHasFocus = hasFocus;
                return this;
            }

            protected void paintComponent(java.awt.Graphics g) {
                // Only a focused cell with text gets the black border and a selection-colour fill
                // across its preferred width. Empty cells paint normally.
                if (cellHasFocus && !getText().equals("")) {

                    setBorder(editBorder);
                    g.setColor(selectionBackground);
                    g.fillRect(0, 0, getPreferredSize().width, getSize().height);
                }
                super.paintComponent(g);
            }
        }
    }

    /**
     * Fixes a column to at most Width: max and preferred width are both Width and the minimum is
     * 0. A Width of 0 hides the column, as initComponents does by hand for Linenum.
     */
    private void setColumnWidth(final Integer ColumnIdx, Integer Width) {
        TableColumn column = jTable1.getColumnModel().getColumn(ColumnIdx);
        column.setMinWidth(0);
        column.setMaxWidth(Width);
        column.setPreferredWidth(Width);
    }

    /**
     * Installs a renderer for one column. If both flags are true, CENTER is applied second and
     * wins. The alignment is reset on each call because one renderer object serves all rows.
     */
    private void renderColumn(final Integer ColumnIdx, final Boolean RightAlignment, final Boolean CenterAlignment) {
        jTable1.getColumnModel().getColumn(ColumnIdx).setCellRenderer(new DefaultTableCellRenderer() {

            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                if (RightAlignment) {
                    setHorizontalAlignment(SwingConstants.RIGHT);
                }
                if (CenterAlignment) {
                    setHorizontalAlignment(SwingConstants.CENTER);
                }
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        });
    }

        // Variables declaration - do not modify
    private JButton jButton1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel15;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JScrollPane jScrollPane1;
    private JTable jTable1;
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JButton jButton2;
    // End of variables declaration

    private void initComponents() {

        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jTextField1 = new JTextField();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        jTextField2 = new JTextField();
        jLabel13 = new JLabel();
        jButton1 = new JButton();
        jScrollPane1 = new JScrollPane();
        // model is still null here, so JTable builds its own default model. setModel below
        // replaces it, and the constructor reads model only after this method returns.
        jTable1 = new selectallJTable(model);
        jLabel15 = new JLabel();
        jButton2 = new JButton();

        // Closing the window disposes the dialog without touching isconfirm.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        jLabel4.setText(":: Stock In Information");

        jLabel5.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel5.setText("Item Code");

        jTextField1.setFont(new java.awt.Font("Dialog", 1, 12));
        jTextField1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTextField1KeyPressed(evt);
            }
        });

        jLabel6.setText("RackNo");

        jLabel7.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel7.setText("Rack No");

        jLabel8.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel8.setText("TtlPcs");

        jLabel9.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel9.setText("Total Pcs");

        jLabel10.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel10.setText("Description");

        jLabel11.setText("Desciption");

        jLabel12.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel12.setText("Type/Scan Item");

        jTextField2.setFont(new java.awt.Font("Dialog", 1, 12));
        jTextField2.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField2FocusGained(evt);
            }
        });
        jTextField2.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTextField2KeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                jTextField2KeyReleased(evt);
            }
        });

        jLabel13.setFont(new java.awt.Font("Dialog", 1, 10));
        jLabel13.setText("Item Desription");

        jButton1.setFont(new java.awt.Font("Dialog", 1, 10));
        jButton1.setMnemonic('C');
        jButton1.setText("Save");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jTable1.setFont(new java.awt.Font("Dialog", 1, 10));
        // The designer model starts with four blank rows. getColumnClass makes columns 2 to 5 and
        // 7 Integer, so the table edits and renders them as numbers. Column 7, the line number, is
        // the only one the user cannot edit.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(new Object[][]{{null, null, null, null, null, null, null, null}, {null, null, null, null, null, null, null, null}, {null, null, null, null, null, null, null, null}, {null, null, null, null, null, null, null, null}}, new String[]{"Batch No", "Expired Date", "Palet Qty", "Inner Qty", "Pcs Qty", "Ttl Pcs Qty", "Rack No", "Linenum"}) {

            Class[] types = new Class[]{String.class, String.class, Integer.class, Integer.class, Integer.class, Integer.class, String.class, Integer.class};
            boolean[] canEdit = new boolean[]{true, true, true, true, true, true, true, false};

            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        // Typing on a selected cell moves focus into its editor, whose text editCellAt has just
        // selected.
        jTable1.setSurrendersFocusOnKeystroke(true);
        jTable1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTable1FocusGained(evt);
            }
        });
        // JTable reports a tableCellEditor property change when editing starts and again when it
        // stops, after the edited value is in the model. So jTable1PropertyChange sees the new
        // value on the second call.
        jTable1.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                jTable1PropertyChange(evt);
            }
        });
        jTable1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                jTable1KeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);
        jTable1.getColumnModel().getColumn(0).setResizable(false);
        jTable1.getColumnModel().getColumn(2).setMaxWidth(100);
        jTable1.getColumnModel().getColumn(3).setMaxWidth(100);
        jTable1.getColumnModel().getColumn(4).setMaxWidth(100);
        jTable1.getColumnModel().getColumn(5).setMaxWidth(100);
        // Linenum stays in the model for the handlers but takes no screen width.
        jTable1.getColumnModel().getColumn(7).setMinWidth(0);
        jTable1.getColumnModel().getColumn(7).setPreferredWidth(0);
        jTable1.getColumnModel().getColumn(7).setMaxWidth(0);

        jLabel15.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel15.setText("Total : 0");

        jButton2.setFont(new java.awt.Font("Dialog", 1, 10));
        jButton2.setMnemonic('C');
        jButton2.setText("Cancel");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 647, Short.MAX_VALUE)
                        .addContainerGap())
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel10, GroupLayout.DEFAULT_SIZE, 133, Short.MAX_VALUE)
                            .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 133, Short.MAX_VALUE)
                            .addComponent(jLabel5, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 133, Short.MAX_VALUE)
                            .addComponent(jLabel12, GroupLayout.DEFAULT_SIZE, 133, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE)
                                        .addGap(223, 223, 223))
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(jLabel11, GroupLayout.DEFAULT_SIZE, 331, Short.MAX_VALUE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                                        .addContainerGap())
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(jLabel9, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jLabel8, GroupLayout.DEFAULT_SIZE, 86, Short.MAX_VALUE)
                                        .addGap(18, 18, 18))))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, 337, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButton1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel15, GroupLayout.PREFERRED_SIZE, 445, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel4)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel5)
                    .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel6)
                    .addComponent(jLabel7))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel8)
                    .addComponent(jLabel9)
                    .addComponent(jLabel10)
                    .addComponent(jLabel11))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel12)
                    .addComponent(jLabel13))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 276, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jLabel15)
                    .addComponent(jButton2))
                .addContainerGap())
        );

        pack();
    }

    /**
     * Enter re-filters the grid through showdata with the field's trimmed text in all three
     * branches. item.InitData only decides whether jLabel13 shows a description or is cleared. A
     * field holding only spaces trims to empty and so shows every line.
     */
    private void jTextField2KeyReleased(KeyEvent evt) 
    {           
        if (evt.getKeyCode()==KeyEvent.VK_ENTER)  { 
          item i = new item(false);            
          if (jTextField2.getText().equalsIgnoreCase(""))  {    jLabel13.setText(""); showdata(jTextField2.getText().trim()); }
             else if (i.InitData(jTextField2.getText())) { jLabel13.setText( i.getDscription()); showdata(jTextField2.getText().trim()); }
             else { jLabel13.setText( ""); showdata(jTextField2.getText().trim());  }
          
        }
    }

    /**
     * Sums the four quantities over all detail lines, including lines hidden by the filter and
     * lines marked 3, and writes them to the footer. Example: lines with Ttl Pcs 60 and 40 give
     * Qty :100.
     */
    private void calculatetotal() {
        Double ttlqty = new Double(0);
        Double ttlplt = new Double(0);
        Double ttlinr = new Double(0);
        Double ttlpcs = new Double(0);
        int i = 0;
        for (i = 0; i < o.getDetail1().size(); i++) {
             ttlqty = ttlqty + o.getDetail1().get(i).getTtlPcsQty();
             ttlplt =  ttlplt + o.getDetail1().get(i).getPltQty();
             ttlinr = ttlinr + o.getDetail1().get(i).getInrQty();
             ttlpcs =  ttlpcs + o.getDetail1().get(i).getPcsQty();
        }
        jLabel15.setText("Total Plt: " + formater.format(ttlplt) + "        Inr: " + formater.format(ttlinr) + "        Pcs: " + formater.format(ttlpcs) + "        Qty :" + formater.format(ttlqty)+ "   ");
    }
    private void jTable1KeyPressed(KeyEvent evt) {
        // getSelectedRow is -1 with no selection, which skips every key below. row is an Integer,
        // so row.equals(0) compares by value.
        Integer row = jTable1.getSelectedRow();
        if (row > -1)
        {
                // Up on the first row moves focus back to the search field, as Escape does on any
                // row.
                if (evt.getKeyCode() == KeyEvent.VK_UP) { if (row.equals(0)) {  jTextField2.requestFocus(); } }
                if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) { evt.consume();   jTextField2.requestFocus(); }
                if (evt.getKeyCode() == KeyEvent.VK_ALT + 'C') { evt.consume(); }
                if (evt.getKeyCode() == KeyEvent.VK_INSERT) { evt.consume();
                    // Insert adds a grid row only, with seven values that addRow pads to the eight
                    // columns. Its detail item is created later by checkdetail, when editing in
                    // the row ends or F5 fills its batch.
                    model.addRow(new Object[model.getColumnCount() - 1]);
                    selectCell(model.getRowCount() - 1, 0);
                    model.setValueAt(m.getConvertMySQLDate(so.getExpireDateDefault()), model.getRowCount() - 1, 1);
                    model.setValueAt(0, model.getRowCount() - 1, 2);
                    model.setValueAt(0, model.getRowCount() - 1, 3);
                    model.setValueAt(0, model.getRowCount() - 1, 4);
                    model.setValueAt(0, model.getRowCount() - 1, 5); }
                if (evt.getKeyCode() == KeyEvent.VK_DELETE) { evt.consume();
                     // The row's detail item is found in shown, so this holds with a batch filter. A row
                     // added by Insert and not yet edited has no item in shown.
                     if (row < shown.size() && shown.get(row).getLineNum()>0)
                    {        
                        // DocEntry 3 makes checkdetail zero the item's quantities instead of
                        // copying the row. The grid cells are zeroed here, and the item's own
                        // quantities are zeroed when checkdetail next runs for the row.
                        shown.get(row).setDocEntry(3);
                        model.setValueAt(0, row, 2);
                        model.setValueAt(0, row, 3);
                        model.setValueAt(0, row, 4);
                        model.setValueAt(0, row, 5); 
                        calculatetotal();
                    }
                    else { 
                         // A line that was never saved is dropped from the table, from shown and
                         // from the list, so the three stay aligned.
                         model.removeRow(row);
                         // intValue() is needed here. Passing the Integer itself would call
                         // remove(Object) and match by equality, which removes nothing. The line
                         // that remove(int) returns is then dropped from the list.
                         if (row < shown.size())
                         o.getDetail1().remove(shown.remove(row.intValue())); 
                     }
                
                }
                    
                 // F5 opens the batch browser for the current item code and waits while it is
                 // modal. A picked value fills the batch cell and, from its second value, the
                 // expiry date, then checkdetail copies the row into its item.
                 if (evt.getKeyCode() == KeyEvent.VK_F5) { evt.consume();
                    // quote the item code so it cannot break out of the filter literal
                    String itemcode = jTextField1.getText().replace("\\", "\\\\").replace("'", "''");
                    // Example of the quoting: ab'c becomes ab''c and a\b becomes a\\b, so the code
                    // stays inside the quoted filter value.
                    BrowseData bd = new BrowseData("sr_batchlist", "itemcode='" + itemcode + "'");
                    bd.setModal(true);
                    bd.setVisible(true); 
                  if (bd.getValue() != "") { model.setValueAt(bd.getValue(), row, 0);  model.setValueAt(m.getConvertMySQLDate(bd.getSecondValue()), row, 1); bd.dispose();  checkdetail(row); }
                }
        }
    }
    /**
     * Up and Down move between the item code field, this field and the table. Escape closes the
     * dialog at once, with isconfirm still false.
     */
    private void jTextField2KeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_UP) { jTextField1.requestFocus(); }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) { jTable1.requestFocus(); }
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) { setVisible(false);  dispose();  }
    }
    private void jTextField1KeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) { jTextField2.requestFocus(); }
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) { setVisible(false);  dispose(); }
    }

    /**
     * Selects all text on focus, so a new scan replaces the last filter.
     */
    private void jTextField2FocusGained(FocusEvent evt) {                                        
        jTextField2.setSelectionStart(0);
        jTextField2.setSelectionEnd(jTextField2.getText().length());
    }                                       
    private void jTable1KeyReleased(KeyEvent evt) {  }

    /**
     * True as soon as any detail line has DocEntry 2, the mark this class sets on changed lines.
     * An empty list gives false.
     */
    private Boolean needtoupdate()
    {
            int i =0;
            for ( i=0;i< o.getDetail1().size();i++)
            {
                if ( o.getDetail1().get(i).getDocEntry().equals(2))
                {
                    return true;
                }
            }
    return false;
    }
    
     private Boolean istotalequals()
    {
             double ttlpcsamt = 0;
             
             int i =0;
              for ( i=0;i< o.getDetail1().size();i++)
              {  
                        ttlpcsamt = ttlpcsamt + o.getDetail1().get(i).getTtlPcsQty();
              }
                
              if ( ttlpcsamt>o.getTtlPcsQty()  ) 
                    { JOptionPane.showMessageDialog(this, "Total Batch Entry is greater than Total Pcs"); return false; }
              else if ( ttlpcsamt< o.getTtlPcsQty() )  
                    { JOptionPane.showMessageDialog(this, "Total Batch Entry is less than Total Pcs"); return false; }
    return true;
    }
    
    /**
     * Stopping the date column's editor first puts a pending expiry edit into the model, and
     * through the property-change handler into its item, before the totals are checked.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {                                         
    
        TableColumn  bonuscolumn = jTable1.getColumnModel().getColumn(1);
       bonuscolumn.getCellEditor().stopCellEditing();
    
         if (istotalequals() )
          {
                // Only a header that already has a line number above 0 is marked 2. A mismatch
                // leaves the dialog open and isconfirm false.
                if ( o.getLineNum()>0)   o.setDocEntry(2);
                
                o.gettotalfromdetail();
                isconfirm = true;
                // The dialog is hidden, not disposed, so the caller can still read getIsconfirm
                // and the edited lines.
                setVisible(false);
          }

    }                                        

    /**
     * Runs for any table property change outside showdata, including the start and the end of an
     * edit. The selected row is first copied into its item by checkdetail, which creates an item
     * for a new row. Then the edited quantity column updates that item.
     */
    private void jTable1PropertyChange(PropertyChangeEvent evt) {                                       

         if (onload==false)
         {
        int row = jTable1.getSelectedRow();
        int col = jTable1.getSelectedColumn();
         
        // With no row selected, checkdetail is skipped.
        if (row>-1) { checkdetail(row); }
        
         if (col == 2) {
                // pkey is read from the hidden Linenum column, but the detail item is located
                // through shown instead, as lines not yet saved all have Linenum 0.
                int pkey = (cf.toInt(cf.tostring(jTable1.getValueAt(row, model.getColumnCount() - 1))));
                // The cell is read through cf as text and then as a double, whatever type the cell
                // holds.
                Double qty = (cf.toDbl(cf.tostring(jTable1.getValueAt(row, 2 ))));
                    // ifind is -1 if the item is not in the list, and then only the footer is
                    // refreshed.
                    int ifind= lineat(row);
                    if( ifind > -1) 
                    {
                            // A changed palet qty marks the item 2, is stored, reverse() is called
                            // on the item, and all four quantities are written back so the row
                            // shows what reverse() left.
                            if (!qty.equals( o.getDetail1().get(ifind).getTtlPcsQty())) 
                            {
                                o.getDetail1().get(ifind).setDocEntry(2);
                                o.getDetail1().get(ifind).setPltQty(qty);
                                o.getDetail1().get(ifind).reverse();
                                
                                jTable1.setValueAt((o.getDetail1().get(ifind).getPltQty()), row, 2);
                                jTable1.setValueAt((o.getDetail1().get(ifind).getInrQty()), row, 3);
                                jTable1.setValueAt((o.getDetail1().get(ifind).getPcsQty()), row, 4);
                                jTable1.setValueAt((o.getDetail1().get(ifind).getTtlPcsQty()), row, 5);
                             }
                    } 
                    calculatetotal();
            }
         
            // Same steps as for column 2, applied to the inner qty.
            if (col == 3) {
                int pkey = (cf.toInt(cf.tostring(jTable1.getValueAt(row, model.getColumnCount() - 1))));
                Double qty = (cf.toDbl(cf.tostring(jTable1.getValueAt(row, 3 ))));
                    int ifind= lineat(row);
                    if( ifind > -1) 
                    {
                            if (!qty.equals( o.getDetail1().get(ifind).getTtlPcsQty())) 
                            {
                                o.getDetail1().get(ifind).setDocEntry(2);
                                o.getDetail1().get(ifind).setInrQty(qty);
                                o.getDetail1().get(ifind).reverse();
                                
                                jTable1.setValueAt((o.getDetail1().get(ifind).getPltQty()), row, 2);
                                jTable1.setValueAt((o.getDetail1().get(ifind).getInrQty()), row, 3);
                                jTable1.setValueAt((o.getDetail1().get(ifind).getPcsQty()), row, 4);
                                jTable1.setValueAt((o.getDetail1().get(ifind).getTtlPcsQty()), row, 5);
                             }
                    } 
                    calculatetotal();
            }
         
             // Same steps as for column 2, applied to the pcs qty.
             if (col == 4) {
                int pkey = (cf.toInt(cf.tostring(jTable1.getValueAt(row, model.getColumnCount() - 1))));
                Double qty = (cf.toDbl(cf.tostring(jTable1.getValueAt(row, 4 ))));
                    int ifind= lineat(row);
                    if( ifind > -1) 
                    {
                            if (!qty.equals( o.getDetail1().get(ifind).getTtlPcsQty())) 
                            {
                                o.getDetail1().get(ifind).setDocEntry(2);
                                o.getDetail1().get(ifind).setPcsQty(qty);
                                o.getDetail1().get(ifind).reverse();
                                
                                jTable1.setValueAt((o.getDetail1().get(ifind).getPltQty()), row, 2);
                                jTable1.setValueAt((o.getDetail1().get(ifind).getInrQty()), row, 3);
                                jTable1.setValueAt((o.getDetail1().get(ifind).getPcsQty()), row, 4);
                                jTable1.setValueAt((o.getDetail1().get(ifind).getTtlPcsQty()), row, 5);
                             }
                    } 
                    calculatetotal();
            }
         
               // Ttl Pcs Qty works the other way round. The item is marked 2 with no comparison,
               // its total stored and recalculateqty called, and only the palet, inner and pcs
               // cells are refreshed; the total cell keeps what was typed.
               if (col == 5) {
                int pkey = (cf.toInt(cf.tostring(jTable1.getValueAt(row, model.getColumnCount() - 1))));
                Double qty = (cf.toDbl(cf.tostring(jTable1.getValueAt(row, 5 ))));
                    int ifind= lineat(row);
                    if( ifind > -1) 
                    {
                                o.getDetail1().get(ifind).setDocEntry(2);
                                o.getDetail1().get(ifind).setTtlPcsQty(qty);
                                o.getDetail1().get(ifind).recalculateqty();
                                
                                jTable1.setValueAt((o.getDetail1().get(ifind).getPltQty()), row, 2);
                                jTable1.setValueAt((o.getDetail1().get(ifind).getInrQty()), row, 3);
                                jTable1.setValueAt((o.getDetail1().get(ifind).getPcsQty()), row, 4);
                             }
                    
                    calculatetotal();
            }
         }
    }                                      

    /**
     * An empty grid, for example after a filter that matched nothing, gets one blank row with the
     * default expiry date and zero quantities, the same row Insert builds, so there is a row to
     * type into.
     */
    private void jTable1FocusGained(FocusEvent evt) {                                    
                 if (model.getRowCount() == 0) {
            
                    model.addRow(new Object[model.getColumnCount() - 1]);
                    selectCell(model.getRowCount() - 1, 0);
                    model.setValueAt(m.getConvertMySQLDate(so.getExpireDateDefault()), model.getRowCount() - 1, 1);
                    model.setValueAt(0, model.getRowCount() - 1, 2);
                    model.setValueAt(0, model.getRowCount() - 1, 3);
                    model.setValueAt(0, model.getRowCount() - 1, 4);
                    model.setValueAt(0, model.getRowCount() - 1, 5);
               }
    }                                   

    /**
     * Hides without setting isconfirm. Edits already copied into the detail items stay in them,
     * because the items are changed in place.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {                                         
        setVisible(false);
    }                                        

    /**
     * Copies one table row back into the detail item it shows. If the row is past the shown lines,
     * a new item is appended to the list and to shown instead.
     */
    private void checkdetail(Integer row)
    {
        
         // Example: with 3 lines in shown and rows 3 and 4 added by Insert, editing row 4 first
         // runs checkdetail(3), which appends an item for row 3. shown then holds 4, so row 4
         // appends a fifth.
         sr_transindetail2 od= new sr_transindetail2();
        
        // Earlier grid rows with no item yet are copied first, so one item is appended here.
        if (row.intValue()>shown.size()) { checkdetail(row - 1); }
        // A row index one or more past the last shown line means the row was added in the grid,
        // through Insert or the empty-grid focus handler.
        if (row.intValue()>shown.size()-1)
        {
             // The new item goes at the end of both the list and shown, so shown's index stays
             // equal to the grid row.
             o.getDetail1().add(od);
             shown.add(od);
        }
        else { od = shown.get(row);  }
        
        // A line marked 3 by Delete is not refilled from the grid. Its quantities are zeroed
        // instead, so it adds nothing to the totals.
        if ( od.getDocEntry()!=3)
        {
            // Units are taken from the header each time, and every other field is reread from the
            // grid row.
            od.setUom2(o.getUom2());
            od.setUom4(o.getUom4());
            od.setBatchNo(cf.tostring(model.getValueAt(row, 0)));
            od.setExpireDate( cf.tostring(model.getValueAt(row, 1)));
            od.setPltQty( (cf.toDbl( cf.tostring(model.getValueAt(row, 2)))));
            od.setInrQty(  (cf.toDbl( cf.tostring(model.getValueAt(row, 3)))));
            od.setPcsQty(  (cf.toDbl( cf.tostring(model.getValueAt(row, 4)))));
            od.setTtlPcsQty( (cf.toDbl( cf.tostring(model.getValueAt(row, 5)))));
            // Only lines with a line number above 0 are marked 2; other items keep the DocEntry
            // they had.
            if (od.getLineNum().intValue()>0) {  od.setDocEntry(2); }
        }
        else
        {   od.setPltQty( new Double(0.0));
            od.setInrQty(  new Double(0.0));
            od.setPcsQty(  new Double(0.0));
            od.setTtlPcsQty( new Double(0.0)); }
        // lineat(row) finds od's own slot in the list, so this set puts the same item back in
        // place.
        o.getDetail1().set(lineat(row), od);
    }
}
