-- Seed: what a first run needs. Administrator `admin`, password `admin` (plain text, as the
-- code stores and compares it), one company (database torvirio), every module with full
-- access for admin, the company settings rows, and a small warehouse with racks and stock.

-- common database -----------------------------------------------------------------------------
USE `insys`;

INSERT INTO `employee` (EmplCode, EmplName, Pass, Locked, ObjType, AuditDate, AuditUser, Admin)
VALUES ('admin', 'Administrator', 'admin', 'N', 0, NOW(), 'admin', 'Y');

INSERT INTO `company` (DBId, CmpnyId, CmpnyName, CrtdDate, database_name)
VALUES (1, 'TRV', 'Torvirio Demo Company', CURDATE(), 'torvirio');

INSERT INTO `companyaccess` (EmplCode, DBId, AccessCtrl, AuditDate, AuditUser)
VALUES ('admin', 1, 'Y', NOW(), 'admin');

-- One module per menu item name (setName), per form class name that the toolbar looks up
-- (SetToolBar uses the form's simple class name) and per menu field name setMenuByAcceess checks.
INSERT INTO `module` (ModuleID, ModuleCode, Dscription, ObjType, AuditDate, AuditUser) VALUES
  (1, 'AutoPickingProcess', 'AutoPickingProcess', 0, NOW(), 'admin'),
  (2, 'AutoPutAwayProcess', 'AutoPutAwayProcess', 0, NOW(), 'admin'),
  (3, 'AutoPutAwayProcess_normal', 'AutoPutAwayProcess_normal', 0, NOW(), 'admin'),
  (4, 'ConfirmPrintedTransOut', 'ConfirmPrintedTransOut', 0, NOW(), 'admin'),
  (5, 'ConfirmTransIn', 'ConfirmTransIn', 0, NOW(), 'admin'),
  (6, 'ConfirmTransOut', 'ConfirmTransOut', 0, NOW(), 'admin'),
  (7, 'ConfirmTransTransfer', 'ConfirmTransTransfer', 0, NOW(), 'admin'),
  (8, 'CustOptSett', 'CustOptSett', 0, NOW(), 'admin'),
  (9, 'FrmCompany', 'FrmCompany', 0, NOW(), 'admin'),
  (10, 'FrmEmployee', 'FrmEmployee', 0, NOW(), 'admin'),
  (11, 'FrmOpenDocumenStatus', 'FrmOpenDocumenStatus', 0, NOW(), 'admin'),
  (12, 'InTransaction', 'InTransaction', 0, NOW(), 'admin'),
  (13, 'InterWhsTransaction', 'InterWhsTransaction', 0, NOW(), 'admin'),
  (14, 'InventoryReport', 'InventoryReport', 0, NOW(), 'admin'),
  (15, 'ItemOptSett', 'ItemOptSett', 0, NOW(), 'admin'),
  (16, 'MasterCustomer', 'MasterCustomer', 0, NOW(), 'admin'),
  (17, 'Module', 'Module', 0, NOW(), 'admin'),
  (18, 'OutTransaction', 'OutTransaction', 0, NOW(), 'admin'),
  (19, 'Price', 'Price', 0, NOW(), 'admin'),
  (20, 'RptDeliveryNoteWMS', 'RptDeliveryNoteWMS', 0, NOW(), 'admin'),
  (21, 'RptReceiptReportWMS', 'RptReceiptReportWMS', 0, NOW(), 'admin'),
  (22, 'Rptthroughtput', 'Rptthroughtput', 0, NOW(), 'admin'),
  (23, 'SR_AreaFrm', 'SR_AreaFrm', 0, NOW(), 'admin'),
  (24, 'SR_BatchListFrm', 'SR_BatchListFrm', 0, NOW(), 'admin'),
  (25, 'SR_CategoryFrm', 'SR_CategoryFrm', 0, NOW(), 'admin'),
  (26, 'SR_CounterFrm', 'SR_CounterFrm', 0, NOW(), 'admin'),
  (27, 'SR_GroupCategoryFrm', 'SR_GroupCategoryFrm', 0, NOW(), 'admin'),
  (28, 'SR_LocateFrm', 'SR_LocateFrm', 0, NOW(), 'admin'),
  (29, 'SR_OptionFrm', 'SR_OptionFrm', 0, NOW(), 'admin'),
  (30, 'SR_ProductFrm', 'SR_ProductFrm', 0, NOW(), 'admin'),
  (31, 'SR_RackTypeFrm', 'SR_RackTypeFrm', 0, NOW(), 'admin'),
  (32, 'SR_ReplanishmentProcess', 'SR_ReplanishmentProcess', 0, NOW(), 'admin'),
  (33, 'SR_RptAdjustmentForm', 'SR_RptAdjustmentForm', 0, NOW(), 'admin'),
  (34, 'SR_RptCycleCount', 'SR_RptCycleCount', 0, NOW(), 'admin'),
  (35, 'SR_RptItemByLocation', 'SR_RptItemByLocation', 0, NOW(), 'admin'),
  (36, 'SR_RptPackingListForm', 'SR_RptPackingListForm', 0, NOW(), 'admin'),
  (37, 'SR_RptPickOrderServiceLevelByDocument', 'SR_RptPickOrderServiceLevelByDocument', 0, NOW(), 'admin'),
  (38, 'SR_RptPickOrderStatistic', 'SR_RptPickOrderStatistic', 0, NOW(), 'admin'),
  (39, 'SR_RptPickingListForm', 'SR_RptPickingListForm', 0, NOW(), 'admin'),
  (40, 'SR_RptPickingMonitoring', 'SR_RptPickingMonitoring', 0, NOW(), 'admin'),
  (41, 'SR_RptPutAwayForm', 'SR_RptPutAwayForm', 0, NOW(), 'admin'),
  (42, 'SR_RptServiceLevelByDoc', 'SR_RptServiceLevelByDoc', 0, NOW(), 'admin'),
  (43, 'SR_RptStockOpnameEntry', 'SR_RptStockOpnameEntry', 0, NOW(), 'admin'),
  (44, 'SR_RptTransferForm', 'SR_RptTransferForm', 0, NOW(), 'admin'),
  (45, 'SR_RptTransferMonitoring', 'SR_RptTransferMonitoring', 0, NOW(), 'admin'),
  (46, 'SR_SOAdjustmentPro', 'SR_SOAdjustmentPro', 0, NOW(), 'admin'),
  (47, 'SR_SOEntryFrm', 'SR_SOEntryFrm', 0, NOW(), 'admin'),
  (48, 'SR_SOEntryFrmCfm', 'SR_SOEntryFrmCfm', 0, NOW(), 'admin'),
  (49, 'SR_SOEntryFrmScr', 'SR_SOEntryFrmScr', 0, NOW(), 'admin'),
  (50, 'SR_StockCard', 'SR_StockCard', 0, NOW(), 'admin'),
  (51, 'SR_TransInFrm', 'SR_TransInFrm', 0, NOW(), 'admin'),
  (52, 'SR_TransOutFrm', 'SR_TransOutFrm', 0, NOW(), 'admin'),
  (53, 'SR_TransTranferFrm', 'SR_TransTranferFrm', 0, NOW(), 'admin'),
  (54, 'SR_UpdateRackBalance', 'SR_UpdateRackBalance', 0, NOW(), 'admin'),
  (55, 'StokRpt', 'StokRpt', 0, NOW(), 'admin'),
  (56, 'UpdateOnHand', 'UpdateOnHand', 0, NOW(), 'admin'),
  (57, 'WhsLocation', 'WhsLocation', 0, NOW(), 'admin'),
  (58, 'frmAgingBatchDetailReport', 'frmAgingBatchDetailReport', 0, NOW(), 'admin'),
  (59, 'frmAgingBatchReport', 'frmAgingBatchReport', 0, NOW(), 'admin'),
  (60, 'frmDeathStockReport', 'frmDeathStockReport', 0, NOW(), 'admin'),
  (61, 'frmInvStsByProductRpt', 'frmInvStsByProductRpt', 0, NOW(), 'admin'),
  (62, 'frmMntr_staging', 'frmMntr_staging', 0, NOW(), 'admin'),
  (63, 'frmMntr_staging_inbound', 'frmMntr_staging_inbound', 0, NOW(), 'admin'),
  (64, 'frmMntr_staging_outbound', 'frmMntr_staging_outbound', 0, NOW(), 'admin'),
  (65, 'frmRptItemPriceList', 'frmRptItemPriceList', 0, NOW(), 'admin'),
  (66, 'frmRptquantitystockreport', 'frmRptquantitystockreport', 0, NOW(), 'admin'),
  (67, 'frmServiceLevelDCReport', 'frmServiceLevelDCReport', 0, NOW(), 'admin'),
  (68, 'frmStockAnalisisReport', 'frmStockAnalisisReport', 0, NOW(), 'admin'),
  (69, 'frmVarSIVsWms', 'frmVarSIVsWms', 0, NOW(), 'admin'),
  (70, 'frmbarcode_print', 'frmbarcode_print', 0, NOW(), 'admin'),
  (71, 'frmgissue_wms', 'frmgissue_wms', 0, NOW(), 'admin'),
  (72, 'frmgreceipt_wms', 'frmgreceipt_wms', 0, NOW(), 'admin'),
  (73, 'frmgreceipt_wms_form', 'frmgreceipt_wms_form', 0, NOW(), 'admin'),
  (74, 'frmgtransfer_wms', 'frmgtransfer_wms', 0, NOW(), 'admin'),
  (75, 'frmincoming_putaway_sts', 'frmincoming_putaway_sts', 0, NOW(), 'admin'),
  (76, 'frmmutasi_stock_wms', 'frmmutasi_stock_wms', 0, NOW(), 'admin'),
  (77, 'frmoutgoing_picking_sts', 'frmoutgoing_picking_sts', 0, NOW(), 'admin'),
  (78, 'frmstock_card_wms', 'frmstock_card_wms', 0, NOW(), 'admin'),
  (79, 'interfacing_processfrm', 'interfacing_processfrm', 0, NOW(), 'admin'),
  (80, 'mnu_MasterSetting', 'mnu_MasterSetting', 0, NOW(), 'admin'),
  (81, 'mnu_SR_ReportForm', 'mnu_SR_ReportForm', 0, NOW(), 'admin'),
  (82, 'mnustockopnaemmodules', 'mnustockopnaemmodules', 0, NOW(), 'admin'),
  (83, 'sr_batchinforpt', 'sr_batchinforpt', 0, NOW(), 'admin'),
  (84, 'sr_locationfrm', 'sr_locationfrm', 0, NOW(), 'admin'),
  (85, 'sr_transadjustbatchlistfrm', 'sr_transadjustbatchlistfrm', 0, NOW(), 'admin'),
  (86, 'ARRptStandard', 'ARRptStandard', 0, NOW(), 'admin'),
  (87, 'AddrType', 'AddrType', 0, NOW(), 'admin'),
  (88, 'AdjTransaction', 'AdjTransaction', 0, NOW(), 'admin'),
  (89, 'AutoPRTOSC', 'AutoPRTOSC', 0, NOW(), 'admin'),
  (90, 'Delivery', 'Delivery', 0, NOW(), 'admin'),
  (91, 'ExpInterWarehouseTranForSemblog', 'ExpInterWarehouseTranForSemblog', 0, NOW(), 'admin'),
  (92, 'ExpPurchaseOrderForSemblog', 'ExpPurchaseOrderForSemblog', 0, NOW(), 'admin'),
  (93, 'ExpSalesConfirmationForSemblog', 'ExpSalesConfirmationForSemblog', 0, NOW(), 'admin'),
  (94, 'ExpTransactionForExternal', 'ExpTransactionForExternal', 0, NOW(), 'admin'),
  (95, 'ImportTransactionFromExternalHO', 'ImportTransactionFromExternalHO', 0, NOW(), 'admin'),
  (96, 'ImportTransactionFromExternalHOdbf', 'ImportTransactionFromExternalHOdbf', 0, NOW(), 'admin'),
  (97, 'InvoicingProcess', 'InvoicingProcess', 0, NOW(), 'admin'),
  (98, 'ItemPenetrationEntry', 'ItemPenetrationEntry', 0, NOW(), 'admin'),
  (99, 'MasterProduct', 'MasterProduct', 0, NOW(), 'admin'),
  (100, 'PaymentRegAdv', 'PaymentRegAdv', 0, NOW(), 'admin'),
  (101, 'PaymentRegEntry', 'PaymentRegEntry', 0, NOW(), 'admin'),
  (102, 'PointOfSalesDiscountSetting', 'PointOfSalesDiscountSetting', 0, NOW(), 'admin'),
  (103, 'PointOfSalesEntry', 'PointOfSalesEntry', 0, NOW(), 'admin'),
  (104, 'Preference', 'Preference', 0, NOW(), 'admin'),
  (105, 'PurchaseOrder', 'PurchaseOrder', 0, NOW(), 'admin'),
  (106, 'PurchaseReturn', 'PurchaseReturn', 0, NOW(), 'admin'),
  (107, 'RecapRptSelector', 'RecapRptSelector', 0, NOW(), 'admin'),
  (108, 'ReceiptReport', 'ReceiptReport', 0, NOW(), 'admin'),
  (109, 'ReceiptReportWMS', 'ReceiptReportWMS', 0, NOW(), 'admin'),
  (110, 'ReplenismentReport', 'ReplenismentReport', 0, NOW(), 'admin'),
  (111, 'ReportSelector', 'ReportSelector', 0, NOW(), 'admin'),
  (112, 'SalesReturn', 'SalesReturn', 0, NOW(), 'admin'),
  (113, 'StockOpnameEntry', 'StockOpnameEntry', 0, NOW(), 'admin'),
  (114, 'TaxNumReg', 'TaxNumReg', 0, NOW(), 'admin'),
  (115, 'frmgissue_wms_form', 'frmgissue_wms_form', 0, NOW(), 'admin'),
  (116, 'sr_varianceinventory', 'sr_varianceinventory', 0, NOW(), 'admin'),
  (117, 'Auto_IncomingFromPurchaseReturn', 'Auto_IncomingFromPurchaseReturn', 0, NOW(), 'admin'),
  (118, 'sr_incomingbphpprocesssettingfrm', 'sr_incomingbphpprocesssettingfrm', 0, NOW(), 'admin'),
  (119, 'sr_returnprocesssettingfrm', 'sr_returnprocesssettingfrm', 0, NOW(), 'admin'),
  (120, 'frmForm_good_receipt', 'frmForm_good_receipt', 0, NOW(), 'admin'),
  (121, 'sr_batchno', 'sr_batchno', 0, NOW(), 'admin'),
  (122, 'mnu_sr_counter', 'mnu_sr_counter', 0, NOW(), 'admin'),
  (123, 'mnu_sr_area', 'mnu_sr_area', 0, NOW(), 'admin'),
  (124, 'mnu_ser_category', 'mnu_ser_category', 0, NOW(), 'admin'),
  (125, 'mnu_sr_groupcategory', 'mnu_sr_groupcategory', 0, NOW(), 'admin'),
  (126, 'mnu_sr_racktype', 'mnu_sr_racktype', 0, NOW(), 'admin'),
  (127, 'mnu_sr_locate', 'mnu_sr_locate', 0, NOW(), 'admin'),
  (128, 'mnu_sr_product', 'mnu_sr_product', 0, NOW(), 'admin'),
  (129, 'mnu_IntransactionModules', 'mnu_IntransactionModules', 0, NOW(), 'admin'),
  (130, 'mnu_sr_transin', 'mnu_sr_transin', 0, NOW(), 'admin'),
  (131, 'mnu_sr_autoputawayprocess', 'mnu_sr_autoputawayprocess', 0, NOW(), 'admin'),
  (132, 'mnu_sr_transin_confirmation', 'mnu_sr_transin_confirmation', 0, NOW(), 'admin'),
  (133, 'mnu_OutTransactionModules', 'mnu_OutTransactionModules', 0, NOW(), 'admin'),
  (134, 'mnu_sr_transout', 'mnu_sr_transout', 0, NOW(), 'admin'),
  (135, 'mnu_sr_autopickingprocess', 'mnu_sr_autopickingprocess', 0, NOW(), 'admin'),
  (136, 'mnu_sr_transout_confirmation', 'mnu_sr_transout_confirmation', 0, NOW(), 'admin'),
  (137, 'mnu_TransferTransactionModules', 'mnu_TransferTransactionModules', 0, NOW(), 'admin'),
  (138, 'mnu_sr_transtransfer', 'mnu_sr_transtransfer', 0, NOW(), 'admin'),
  (139, 'mnu_sr_replanishmentprocess', 'mnu_sr_replanishmentprocess', 0, NOW(), 'admin'),
  (140, 'mnu_sr_transtransfer_confirmation', 'mnu_sr_transtransfer_confirmation', 0, NOW(), 'admin'),
  (141, 'mnu_Utility', 'mnu_Utility', 0, NOW(), 'admin'),
  (142, 'mnu_sr_soentry', 'mnu_sr_soentry', 0, NOW(), 'admin'),
  (143, 'mnu_sr_dashboard', 'mnu_sr_dashboard', 0, NOW(), 'admin'),
  (144, 'mnu_sr_updaterackbalance', 'mnu_sr_updaterackbalance', 0, NOW(), 'admin'),
  (145, 'mnuSR_StockCardForm', 'mnuSR_StockCardForm', 0, NOW(), 'admin'),
  (146, 'mnuTransferForm', 'mnuTransferForm', 0, NOW(), 'admin'),
  (147, 'mnuPackingListForm', 'mnuPackingListForm', 0, NOW(), 'admin'),
  (148, 'mnuPickingListForm', 'mnuPickingListForm', 0, NOW(), 'admin'),
  (149, 'mnuPutAwayForm', 'mnuPutAwayForm', 0, NOW(), 'admin'),
  (150, 'mnuSR_itembylocation', 'mnuSR_itembylocation', 0, NOW(), 'admin'),
  (151, 'mnu_stockopnamemodule', 'mnu_stockopnamemodule', 0, NOW(), 'admin'),
  (152, 'mnu_sr_soentryscr', 'mnu_sr_soentryscr', 0, NOW(), 'admin'),
  (153, 'mnu_sr_soentrycfm', 'mnu_sr_soentrycfm', 0, NOW(), 'admin'),
  (154, 'mnu_sr_soadjust', 'mnu_sr_soadjust', 0, NOW(), 'admin'),
  (155, 'mnushowprocesslist', 'mnushowprocesslist', 0, NOW(), 'admin'),
  (156, 'mnuOpenDocStatus', 'mnuOpenDocStatus', 0, NOW(), 'admin'),
  (157, 'mnu_sr_transinfromtransout', 'mnu_sr_transinfromtransout', 0, NOW(), 'admin'),
  (158, 'mnu_sr_batchlist', 'mnu_sr_batchlist', 0, NOW(), 'admin'),
  (159, 'Frminboundtbl', 'Frminboundtbl', 0, NOW(), 'admin'),
  (160, 'Frmoutboundtbl', 'Frmoutboundtbl', 0, NOW(), 'admin'),
  (161, 'Frmproducttbl', 'Frmproducttbl', 0, NOW(), 'admin'),
  (162, 'Frminventorytbl', 'Frminventorytbl', 0, NOW(), 'admin'),
  (163, 'Frmreplanishmentbl', 'Frmreplanishmentbl', 0, NOW(), 'admin'),
  (164, 'Frmstockopnametbl', 'Frmstockopnametbl', 0, NOW(), 'admin');

-- AccessCtrl: one flag per position, read / insert / update / delete.
INSERT INTO `accesscontrol` (EmplCode, ModuleId, AccessCtrl, AuditDate, AuditUser)
SELECT 'admin', ModuleID, '1111', NOW(), 'admin' FROM `module`;

-- roleid 1 is read by Auto Compile Picking Process: active 'N' = load by area/date/customer/warehouse.
INSERT INTO `system_role` (roleid, dscription, active, createdate, auditdate, audituser)
VALUES (1, 'Picking by filters', 'N', NOW(), NOW(), 'admin');
INSERT INTO `roleid` (roleid, dscription, active, CmpnyId, createdate, auditdate, audituser)
VALUES (1, 'Picking by filters', 'N', 1, NOW(), NOW(), 'admin');

-- company database ----------------------------------------------------------------------------
USE `torvirio`;

-- The one settings row. Document counters hold the last number used (the next document gets +1).
INSERT INTO `preference` (cmpnyid, cmpnyName, address, custmrcode, CustmrName, Poscustmrcode, HaveDepo,
                          Useracking, TaxDt1Month, Seri1, PKPDate, optionalCodeBrand, sr_optionalcode,
                          ordrDocnum, dlvrDocNum, InvDocNum, rtrnDocNum, ConsignDocNum, CrmmDocNum, poDocNUm,
                          pRcvDocNum, pRtrDocNum, gIssDocNum, gRcvDocNum, trnfDocNum, trinDocnum, penetDocNum,
                          discsettnum, backupSts)
VALUES ('TRV', 'Torvirio Demo Company', 'Jl. Gudang 1, Jakarta', 'C0001', 'Toko Maju', 'C0001', 'N',
        'Y', 'N', '001', '2020-01-01', '01', '02',
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 'N');

-- Per-module settings: the racking document counters, and the defaults the processes read.
INSERT INTO `preferencedetail1` (modul, docnum, status, lastaccess, custmrcode) VALUES
  ('sr_soentry', 0, 0, NOW(), ''),
  ('sr_transin', 0, 0, NOW(), ''),
  ('sr_transout', 0, 0, NOW(), ''),
  ('sr_transtransfer', 0, 0, NOW(), ''),
  ('sr_transadjustbatchl', 0, 0, NOW(), ''),
  ('autopicking', 0, 0, NOW(), '001'),      -- default warehouse of Auto Compile Picking Process
  ('autoputaway', 0, 0, NOW(), '001'),      -- not empty: put-away keeps the lines' warehouse
  ('adjustmentoutmb', 0, 0, NOW(), 'C0001'),
  ('adjustmentoutsai', 0, 0, NOW(), 'C0001'),
  ('saldoawalmb', 0, 0, NOW(), 'S0001'),
  ('saldoawalsai', 0, 0, NOW(), 'S0001');

INSERT INTO `sr_option` (id, cmpnyID, isWhsDC, isLogisticProvider, isCheckBatchNo, isConfirmBatchNo,
                         isConfirmBatchNoQuestion, batchnoDefault, expireDateDefault,
                         auto_putaway_on_receive, auto_picking_on_outgoing)
VALUES (1, 'TRV', 'N', 'N', 'N', 'N', 'N', 'NOBATCH', '2099-12-31', 'N', 'N');

-- master data -----------------------------------------------------------------------------------
INSERT INTO `warehousetype` (whstype, dscription, checkOnHand, objType, auditDate, auditUser, backupSts)
VALUES ('0', 'Main', 'Y', 0, NOW(), 'admin', 'N'),
       ('2', 'Canvas', 'Y', 0, NOW(), 'admin', 'N');

INSERT INTO `warehouse` (whsCode, dscription, whstype, checkOnHand, locked, objType, auditDate, auditUser, backupSts)
VALUES ('001', 'Main Warehouse', '0', 'Y', 'N', 64, NOW(), 'admin', 'N'),
       ('002', 'Second Warehouse', '0', 'Y', 'N', 64, NOW(), 'admin', 'N');

-- The company's warehouses (Update Inventory / Rack Balance list warehouses through this table).
INSERT INTO `warehouseowners` (cmpnyid, whscode, bpwhscode)
VALUES ('TRV', '001', '001'), ('TRV', '002', '002');

-- Warehouse type 1 and its warehouse: Sales Return takes the first warehouse of type 1 and puts
-- the return away in its racks (here one virtual rack).
INSERT INTO `warehousetype` (whstype, dscription, checkOnHand, objType, auditDate, auditUser, backupSts)
VALUES ('1', 'Return', 'Y', 0, NOW(), 'admin', 'N');
INSERT INTO `warehouse` (whsCode, dscription, whstype, checkOnHand, locked, objType, auditDate, auditUser, backupSts)
VALUES ('003', 'Return Warehouse', '1', 'Y', 'N', 64, NOW(), 'admin', 'N');
INSERT INTO `warehouseowners` (cmpnyid, whscode, bpwhscode) VALUES ('TRV', '003', '003');
INSERT INTO `inventory` (ItemCode, WhsCode, locked, trackDate, auditDate, auditUser, BackupSts)
VALUES ('ITM001', '003', 'N', CURDATE(), NOW(), 'admin', 'N'), ('ITM002', '003', 'N', CURDATE(), NOW(), 'admin', 'N'),
       ('ITM003', '003', 'N', CURDATE(), NOW(), 'admin', 'N');
INSERT INTO `sr_locate` (whscode, rackno, Dscription, SR_AreaCode, CatgryCode, racktypecode, putNo, pathno, permanent,
                         multiprod, allowpick, allowput, allowgroup, `virtual`, innermax, InnerMin, innercount,
                         letdownby, ctrlpicking, ctrlputaway, minctrlpicking, reOrderQty, onhand, AuditDate, AuditUser)
VALUES ('003', 'V-03', 'Virtual (returns)', 'A', '', '01', 1, 1, 'N', 'Y', 'Y', 'Y', 'N', 'Y', 9999, 0, 0, 2, 0, 0, 0, 0, 0,
        NOW(), 'admin');

INSERT INTO `price` (priceCode, dscription, factor, objType, auditDate, auditUser, backupSts)
VALUES ('HJP', 'Selling price', 1, 0, NOW(), 'admin', 'N'),
       ('HPD', 'Purchase price', 1, 0, NOW(), 'admin', 'N');

INSERT INTO `paymentterm` (termcode, dscription, DueDay, CredLimit, ObjType, AuditDate, AuditUser, BackupSts)
VALUES ('C30', '30 days', 30, 0, 0, NOW(), 'admin', 'N');

INSERT INTO `area` (areaCode, dscription, objType, auditDate, auditUser, backupSts)
VALUES ('JKT', 'Jakarta', 0, NOW(), 'admin', 'N');

INSERT INTO `salesman` (slPrsnCode, slPrsnName, slAmount, objTYpe, auditDate, auditUser, backupSts)
VALUES ('SL01', 'Budi', 0, 0, NOW(), 'admin', 'N');

INSERT INTO `collector` (clctrCode, clctrName, objTYpe, auditDate, auditUser, backupSts)
VALUES ('CL01', 'Andi', 0, NOW(), 'admin', 'N');

INSERT INTO `addrtype` (addrTypeCode, dscription) VALUES ('B', 'Bill to'), ('S', 'Ship to');

-- One customer and one supplier (business partners), the supplier also in `supplier`.
INSERT INTO `customer` (custmrcode, custmrname, ascustomer, assupplier, locked, priceCode, termcode, whsCode,
                        slPrsnCode, clctrCode, credLimit, balance, notes, regDate, objType, auditDate, auditUser,
                        backupSts, disccode, taxInSameMonth)
VALUES ('C0001', 'Toko Maju', 'Y', 'N', 'N', 'HJP', 'C30', '001', 'SL01', 'CL01', 10000000, 0, '', CURDATE(), 2,
        NOW(), 'admin', 'N', 'D01', 'Y'),
       ('S0001', 'PT Pemasok Utama', 'N', 'Y', 'N', 'HPD', 'C30', '001', '', '', 0, 0, '', CURDATE(), 2,
        NOW(), 'admin', 'N', '', '');

-- The fixed customer the Semblog exports' instant goods issue is made for (SetDataGoodIssue).
INSERT INTO `customer` (custmrcode, custmrname, ascustomer, assupplier, locked, priceCode, termcode, whsCode,
                        slPrsnCode, clctrCode, credLimit, balance, notes, regDate, objType, auditDate, auditUser,
                        backupSts, disccode, taxInSameMonth)
VALUES ('9000001000', 'Semblog', 'Y', 'N', 'N', 'HJP', 'C30', '001', '', '', 0, 0, '', CURDATE(), 2,
        NOW(), 'admin', 'N', '', '');

INSERT INTO `supplier` (suppcode, suppname, locked, priceCode, termCode, whscode, credLimit, balance, notes,
                        objType, auditDate, auditUser, backupSts)
VALUES ('S0001', 'PT Pemasok Utama', 'N', 'HPD', 'C30', '001', 0, 0, '', 2, NOW(), 'admin', 'N');

INSERT INTO `address` (ownerCode, addrcode, addrTypeCode, dscription, Address, City, State, ZipCode, cntctPrsn, objtype)
VALUES ('C0001', 'B01', 'B', 'Head office', 'Jl. Pasar 5', 'Jakarta', 'DKI', '10110', 'Pak Joko', 13),
       ('C0001', 'S01', 'S', 'Shop', 'Jl. Pasar 5', 'Jakarta', 'DKI', '10110', 'Pak Joko', 13),
       ('C0001', '000', 'S', 'Counter sale', 'Jl. Pasar 5', 'Jakarta', 'DKI', '10110', 'Pak Joko', 2),
       ('S0001', 'B01', 'B', 'Office', 'Jl. Industri 9', 'Bekasi', 'Jabar', '17520', 'Ibu Sari', 12),
       ('S0001', '000', 'S', 'Ship to', 'Jl. Industri 9', 'Bekasi', 'Jabar', '17520', 'Ibu Sari', 12);

-- Items: Uom2 = pieces per inner (carton), Uom4 = pieces per pallet.
INSERT INTO `item` (itemcode, dscription, codeBars, mnfctrCode, classCode, salesItem, purchItem, returnItem, locked,
                    Uom1, uom2, Uom3, uom4, regDate, lstPurDate, lstSalDate, objType, auditDate, auditUser, backupSts)
VALUES ('ITM001', 'Mineral water 600ml', '8990001000011', '', '', 'Y', 'Y', 'Y', 'N', 1, 12, 1, 240,
        CURDATE(), CURDATE(), CURDATE(), 4, NOW(), 'admin', 'N'),
       ('ITM002', 'Instant noodles', '8990001000028', '', '', 'Y', 'Y', 'Y', 'N', 1, 24, 1, 480,
        CURDATE(), CURDATE(), CURDATE(), 4, NOW(), 'admin', 'N'),
       ('ITM003', 'Cooking oil 1L', '8990001000035', '', '', 'Y', 'Y', 'Y', 'N', 1, 6, 1, 120,
        CURDATE(), CURDATE(), CURDATE(), 4, NOW(), 'admin', 'N');

-- Each item's priority-1 supplier (a sales order looks it up) and a discount row for the blank discount code
-- and for C0001's discount code D01 (the code POS Discount Setting and Point Of Sales Entry match on).
INSERT INTO `itemsupplier` (itemcode, suppcode, active, priority) VALUES
  ('ITM001', 'S0001', 'Y', 1), ('ITM002', 'S0001', 'Y', 1), ('ITM003', 'S0001', 'Y', 1);
INSERT INTO `discount` (discCode, dscription) VALUES ('D01', 'Counter discount');
INSERT INTO `itemdiscount` (itemCode, disccode, discount) VALUES ('ITM001', '', 0), ('ITM002', '', 0), ('ITM003', '', 0),
  ('ITM001', 'D01', 0), ('ITM002', 'D01', 0), ('ITM003', 'D01', 0);

INSERT INTO `itemprice` (itemCode, pricecode, price, currentPrice, startDate, endDate, auditDate, auditUser, backupSts)
VALUES ('ITM001', 'HJP', 3500, 3500, '2020-01-01', '2099-12-31', NOW(), 'admin', 'N'),
       ('ITM001', 'HPD', 2800, 2800, '2020-01-01', '2099-12-31', NOW(), 'admin', 'N'),
       ('ITM002', 'HJP', 3000, 3000, '2020-01-01', '2099-12-31', NOW(), 'admin', 'N'),
       ('ITM002', 'HPD', 2400, 2400, '2020-01-01', '2099-12-31', NOW(), 'admin', 'N'),
       ('ITM003', 'HJP', 18000, 18000, '2020-01-01', '2099-12-31', NOW(), 'admin', 'N'),
       ('ITM003', 'HPD', 15500, 15500, '2020-01-01', '2099-12-31', NOW(), 'admin', 'N');

-- Item optional groups 01..07 (the staging product import writes group1..group7 here); 01 = brand.
INSERT INTO `itemoptsett` (optionalCode, dscription) VALUES
  ('01', 'Brand'), ('02', 'Category'), ('03', 'Group 3'), ('04', 'Group 4'), ('05', 'Group 5'),
  ('06', 'Group 6'), ('07', 'Group 7');
INSERT INTO `itemoptionalinfo` (optionalCode, optDtlCode, dscription, priority, objType) VALUES
  ('01', 'AQ', 'Aqua brand', 1, 0), ('01', 'IM', 'Indomie brand', 2, 0), ('01', 'BM', 'Bimoli brand', 3, 0),
  ('02', 'DRK', 'Drinks', 1, 0), ('02', 'FOD', 'Food', 2, 0);
INSERT INTO `itemoptdetail1` (ownercode, optionalcode, optdtlcode, objType) VALUES
  ('ITM001', '01', 'AQ', 4), ('ITM001', '02', 'DRK', 4),
  ('ITM002', '01', 'IM', 4), ('ITM002', '02', 'FOD', 4),
  ('ITM003', '01', 'BM', 4), ('ITM003', '02', 'FOD', 4);

-- Customer optional group 01 (used by the stock opname and report filters).
INSERT INTO `custoptsett` (optionalCode, dscription) VALUES ('01', 'Channel');
INSERT INTO `custoptinfo` (optionalcode, optdtlcode, dscription, objType) VALUES ('01', 'RT', 'Retail', 0);
INSERT INTO `custoptsettdetail1` (ownercode, optionalcode, optdtlcode, objType) VALUES ('C0001', '01', 'RT', 2);
-- Values the racking processes read without a header row: 00 = the partner's area (Auto PutAway
-- and Auto Picking show it and filter by it), 88/01 = picked automatically (Auto Compile
-- Picking Process's default view "Auto").
INSERT INTO `custoptinfo` (optionalcode, optdtlcode, dscription, objType) VALUES
  ('00', 'JKT', 'Jakarta', 0), ('88', '01', 'Auto picking', 0);
INSERT INTO `custoptsettdetail1` (ownercode, optionalcode, optdtlcode, objType) VALUES
  ('C0001', '00', 'JKT', 2), ('S0001', '00', 'JKT', 2), ('C0001', '88', '01', 2);
-- 99 = the customer's tax series: Tax Number Registration's code is series + '0' + preference.Seri1.
INSERT INTO `custoptsettdetail1` (ownercode, optionalcode, optdtlcode, objType) VALUES ('C0001', '99', '01', 2);

-- Universal item codes (partner 00SMB00): the lines of a goods receipt are read through them.
INSERT INTO `bpitem` (custmrCode, itemcode, bpitem, objType, auditDate, auditUser) VALUES
  ('00SMB00', 'ITM001', 'U-ITM001', 0, NOW(), 'admin'), ('00SMB00', 'ITM002', 'U-ITM002', 0, NOW(), 'admin'),
  ('00SMB00', 'ITM003', 'U-ITM003', 0, NOW(), 'admin');

-- racking master: areas, rack types (01 pallet, 02 pick face in inners, 03 loose pieces), categories
INSERT INTO `sr_area` (SR_AreaCode, Dscription, auditdate, audituser)
VALUES ('A', 'Pallet storage', NOW(), 'admin'), ('B', 'Picking area', NOW(), 'admin');

INSERT INTO `sr_racktype` (SR_racktypeCode, Dscription, auditdate, audituser)
VALUES ('01', 'Pallet rack', NOW(), 'admin'), ('02', 'Pick face', NOW(), 'admin'), ('03', 'Loose pieces', NOW(), 'admin');

INSERT INTO `sr_category` (docentry, catgrycode, Dscription, pathno, priority, auditDate, auditUser)
VALUES (1, 'DRK', 'Drinks', 1, 1, NOW(), 'admin'), (2, 'FOD', 'Food', 2, 2, NOW(), 'admin');
INSERT INTO `sr_categorydetail` (docentry, linenum, CatgryCode, OptionalCode, OptDtlCode, allowgroup, AuditDate, AuditUser)
VALUES (1, 1, 'DRK', '02', 'DRK', 'N', NOW(), 'admin'), (2, 1, 'FOD', '02', 'FOD', 'N', NOW(), 'admin');
-- Group categories: put-away finds racks through preference.sr_optionalcode (02) -> the item's
-- category -> sr_category -> its group.
INSERT INTO `sr_groupcategory` (docentry, GrpCatgryCode, Dscription, PathNo, auditDate, auditUser)
VALUES (1, 'DRK', 'Drinks', 1, NOW(), 'admin'), (2, 'FOD', 'Food', 2, NOW(), 'admin');
INSERT INTO `sr_groupcategorydetail` (docentry, linenum, catgrycode, GrpCatgryCode, AuditDate, AuditUser)
VALUES (1, 1, 'DRK', 'DRK', NOW(), 'admin'), (2, 1, 'FOD', 'FOD', NOW(), 'admin');

-- Racks of warehouse 001. letdownby: 1 = by pallet (Uom4), 2 = by inner (Uom2), 3 = by piece.
-- InnerMax / InnerCount count inners; Z1.1 is the overflow rack the replenishment falls back to.
-- ctrlputaway 1: automatic put-away may fill the rack (with 0 it computes no free room and skips it).
-- Warehouse 002 has a pallet rack per category, where an inter-warehouse transfer is put away.
-- Picking (sr_transout.setdetailbyrack) counts in the rack's letdown unit: it skips a rack for a
-- request of fewer than minctrlpicking units and takes at most ctrlpicking units from it. A pick
-- face gives whole inners only; pieces come from a loose-pieces rack (type 03, letdownby 3).
-- A pallet is never picked, only let down into a pick face that already has a row for the item
-- (goodsissue.setdataforreplanishment): B-01-03 is the empty pick face of ITM003 (pallet A-01-03).
-- Put-away fills whole inners and leaves the pieces below one inner to a virtual loose-pieces rack
-- (sr_transin.insertDetail1): the one virtual rack V-01 is of type 03, letdown by piece. What is
-- put there counts as available (goodsissue.AvailableQty), so picking may take it (ctrlpicking).
INSERT INTO `sr_locate` (whscode, rackno, Dscription, SR_AreaCode, CatgryCode, racktypecode, putNo, pathno, permanent,
                         multiprod, allowpick, allowput, allowgroup, `virtual`, innermax, InnerMin, innercount,
                         letdownby, ctrlpicking, ctrlputaway, minctrlpicking, reOrderQty, onhand,
                         batchno, receivedate, AuditDate, AuditUser)
VALUES ('001', 'A-01-01', 'Pallet A-01-01', 'A', 'DRK', '01', 1, 1, 'N', 'N', 'Y', 'Y', 'N', 'N', 40, 0, 20, 2, 0, 0, 0, 0, 0, NULL, CURDATE(), NOW(), 'admin'),
       ('001', 'A-01-02', 'Pallet A-01-02', 'A', 'FOD', '01', 2, 2, 'N', 'N', 'Y', 'Y', 'N', 'N', 40, 0, 0, 2, 0, 1, 0, 0, 0, NULL, NULL, NOW(), 'admin'),
       ('001', 'A-01-03', 'Pallet A-01-03', 'A', 'FOD', '01', 3, 3, 'N', 'N', 'Y', 'Y', 'N', 'N', 40, 0, 4, 2, 0, 1, 0, 0, 0, NULL, NULL, NOW(), 'admin'),
       ('001', 'B-01-01', 'Pick face water', 'B', 'DRK', '02', 4, 4, 'Y', 'N', 'Y', 'Y', 'N', 'N', 10, 2, 2, 2, 5, 0, 1, 5, 0, NULL, CURDATE(), NOW(), 'admin'),
       ('001', 'B-01-02', 'Pick face noodles', 'B', 'FOD', '02', 5, 5, 'Y', 'N', 'Y', 'Y', 'N', 'N', 10, 2, 2, 2, 5, 0, 1, 5, 0, NULL, CURDATE(), NOW(), 'admin'),
       ('001', 'B-01-03', 'Pick face oil', 'B', 'FOD', '02', 10, 10, 'Y', 'N', 'Y', 'Y', 'N', 'N', 10, 2, 0, 2, 5, 0, 1, 5, 0, NULL, NULL, NOW(), 'admin'),
       ('001', 'C-01-01', 'Loose pieces', 'B', '', '03', 6, 6, 'N', 'Y', 'Y', 'Y', 'N', 'N', 100, 0, 0, 3, 0, 0, 0, 0, 0, NULL, NULL, NOW(), 'admin'),
       ('001', 'C-01-02', 'Loose pieces for sale', 'B', '', '03', 9, 9, 'N', 'Y', 'Y', 'Y', 'N', 'N', 100, 0, 18, 3, 12, 0, 1, 0, 0, NULL, CURDATE(), NOW(), 'admin'),
       ('001', 'Z1.1', 'Overflow', 'A', '', '01', 7, 7, 'N', 'Y', 'Y', 'Y', 'N', 'N', 200, 0, 2, 2, 0, 1, 0, 0, 0, NULL, NULL, NOW(), 'admin'),
       ('001', 'V-01', 'Virtual (put-away falls back to it)', 'A', '', '03', 8, 8, 'N', 'Y', 'Y', 'Y', 'N', 'Y', 9999, 0, 0, 3, 9999, 0, 0, 0, 0, NULL, NULL, NOW(), 'admin'),
       ('002', 'A-02-01', 'Pallet A-02-01', 'A', 'DRK', '01', 1, 1, 'N', 'N', 'Y', 'Y', 'N', 'N', 40, 0, 0, 2, 0, 1, 0, 0, 0, NULL, NULL, NOW(), 'admin'),
       ('002', 'A-02-02', 'Pallet A-02-02', 'A', 'FOD', '01', 2, 2, 'N', 'N', 'Y', 'Y', 'N', 'N', 40, 0, 0, 2, 0, 1, 0, 0, 0, NULL, NULL, NOW(), 'admin');

-- Stock by rack (PiecesAmt = pieces in total; InnerCount / Pieces = whole units of the rack's letdown unit and the
-- rest: inners, but single pieces on the racks let down by piece, as the rack documents count them).
INSERT INTO `sr_itemlocate` (whscode, rackno, itemcode, InnerCount, Pieces, piecesamt, onhand, incommit, allowpick2,
                             allowput2, InnerMax2, LastInDate, LastOutDate, LastAdjDate, AuditDate, AuditUser)
VALUES ('001', 'A-01-01', 'ITM001', 20, 0, 240, 0, 'N', 'Y', 'Y', 40, NOW(), NULL, NULL, NOW(), 'admin'),
       ('001', 'B-01-01', 'ITM001', 2, 0, 24, 0, 'N', 'Y', 'Y', 10, NOW(), NULL, NULL, NOW(), 'admin'),
       ('001', 'B-01-02', 'ITM002', 2, 0, 48, 0, 'N', 'Y', 'Y', 10, NOW(), NULL, NULL, NOW(), 'admin'),
       ('001', 'Z1.1', 'ITM002', 2, 0, 48, 0, 'N', 'Y', 'Y', 200, NOW(), NULL, NULL, NOW(), 'admin'),
       ('001', 'A-01-03', 'ITM003', 4, 0, 24, 0, 'N', 'Y', 'Y', 40, NOW(), NULL, NULL, NOW(), 'admin'),
       ('001', 'B-01-03', 'ITM003', 0, 0, 0, 0, 'N', 'Y', 'Y', 10, NOW(), NULL, NULL, NOW(), 'admin'),
       ('001', 'C-01-02', 'ITM001', 12, 0, 12, 0, 'N', 'Y', 'Y', 100, NOW(), NULL, NULL, NOW(), 'admin'),
       ('001', 'C-01-02', 'ITM002', 6, 0, 6, 0, 'N', 'Y', 'Y', 100, NOW(), NULL, NULL, NOW(), 'admin');

INSERT INTO `sr_batchlist` (BatchNo, ItemCode, Dscription, ExpireDate, Active, InnerCount, Pieces, PiecesAmt, AuditDate, AuditUser)
VALUES ('NOBATCH', 'ITM001', 'Default batch', '2099-12-31', 'Y', 23, 0, 276, NOW(), 'admin'),
       ('NOBATCH', 'ITM002', 'Default batch', '2099-12-31', 'Y', 4, 6, 102, NOW(), 'admin'),
       ('NOBATCH', 'ITM003', 'Default batch', '2099-12-31', 'Y', 4, 0, 24, NOW(), 'admin');

INSERT INTO `sr_itembatchlist` (whscode, rackno, itemcode, batchno, ExpireDate, Active, InnerCount, Pieces, piecesamt,
                                onhand, incommit, LastInDate, AuditDate, AuditUser)
VALUES ('001', 'A-01-01', 'ITM001', 'NOBATCH', '2099-12-31', 'Y', 20, 0, 240, 0, 'N', NOW(), NOW(), 'admin'),
       ('001', 'B-01-01', 'ITM001', 'NOBATCH', '2099-12-31', 'Y', 2, 0, 24, 0, 'N', NOW(), NOW(), 'admin'),
       ('001', 'B-01-02', 'ITM002', 'NOBATCH', '2099-12-31', 'Y', 2, 0, 48, 0, 'N', NOW(), NOW(), 'admin'),
       ('001', 'Z1.1', 'ITM002', 'NOBATCH', '2099-12-31', 'Y', 2, 0, 48, 0, 'N', NOW(), NOW(), 'admin'),
       ('001', 'A-01-03', 'ITM003', 'NOBATCH', '2099-12-31', 'Y', 4, 0, 24, 0, 'N', NOW(), NOW(), 'admin'),
       ('001', 'C-01-02', 'ITM001', 'NOBATCH', '2099-12-31', 'Y', 12, 0, 12, 0, 'N', NOW(), NOW(), 'admin'),
       ('001', 'C-01-02', 'ITM002', 'NOBATCH', '2099-12-31', 'Y', 6, 0, 6, 0, 'N', NOW(), NOW(), 'admin');

-- Stock by warehouse: every item has a row in every warehouse (item and warehouse inserts keep it so).
INSERT INTO `inventory` (ItemCode, WhsCode, OnHand, IsCommited, OnOrder, Consig, minStock, maxStock, reOrderQty,
                         minOrder, locked, trackDate, auditDate, auditUser, BackupSts)
VALUES ('ITM001', '001', 276, 0, 0, 0, 0, 0, 0, 0, 'N', CURDATE(), NOW(), 'admin', 'N'),
       ('ITM002', '001', 102, 0, 0, 0, 0, 0, 0, 0, 'N', CURDATE(), NOW(), 'admin', 'N'),
       ('ITM003', '001', 24, 0, 0, 0, 0, 0, 0, 0, 'N', CURDATE(), NOW(), 'admin', 'N'),
       ('ITM001', '002', 0, 0, 0, 0, 0, 0, 0, 0, 'N', CURDATE(), NOW(), 'admin', 'N'),
       ('ITM002', '002', 0, 0, 0, 0, 0, 0, 0, 0, 'N', CURDATE(), NOW(), 'admin', 'N'),
       ('ITM003', '002', 0, 0, 0, 0, 0, 0, 0, 0, 'N', CURDATE(), NOW(), 'admin', 'N');

-- Payment entry type 01 (cash): the point of sales payment starts every payment with it; autoProcess 1 =
-- a Payment Entry line of this type is paid to its invoice at once (invoice.paidtodate).
INSERT INTO `ar_entrytypestatus` (entryTypeCode, accType, ar_entrytypestatus, auditDate, auditUser, autoProcess, dscription)
  VALUES ('01', 'D', 0, NOW(), 'admin', 1, 'Cash');

-- MB buffer put-away (Auto Compile PutAway Process, bufferingmb.intransactionextcls): the settings
-- row points at the stand-ins of the MB and SAI companies' databases on this server (mb and sai,
-- stubs/mb_sai.sql). Partners: 01.MB001 = the MB company, whose Incoming Transactions fill MB's
-- buffer (MBINTCID); 01.SAI001 = SAI, MB's customer (01. + MBORDCID); 02.MB001 = MB, SAI's
-- supplier (02. + SAIPOCID). The chain reads a partner with a ship-to (02) and a bill-to (01)
-- address; the partner's area is optional group 00.
INSERT INTO `sr_bufferintransactionsettingtabel` (MBIP, MBDB, MBINTCID, MBORDCID, SAIIP, SAIDB, SAIPOCID,
                                                  MBWHSCODEBUFFER, WMSWHSCODETO)
VALUES ('127.0.0.1', 'mb', '01.MB001', 'SAI001', '127.0.0.1', 'sai', 'MB001', 'BUF', '001');
INSERT INTO `customer` (custmrcode, custmrname, ascustomer, assupplier, locked, priceCode, termcode, whsCode,
                        credLimit, balance, notes, regDate, objType, auditDate, auditUser, backupSts, disccode)
VALUES ('01.MB001', 'MB Company', 'Y', 'N', 'N', 'HPD', 'C30', '001', 0, 0, '', CURDATE(), 2, NOW(), 'admin', 'N', ''),
       ('01.SAI001', 'SAI Company', 'Y', 'N', 'N', 'HJP', 'C30', '001', 0, 0, '', CURDATE(), 2, NOW(), 'admin', 'N', ''),
       ('02.MB001', 'MB Company (SAI supplier)', 'Y', 'N', 'N', 'HPD', 'C30', '001', 0, 0, '', CURDATE(), 2, NOW(),
        'admin', 'N', '');
INSERT INTO `address` (ownerCode, addrcode, addrTypeCode, dscription, Address, City, cntctPrsn, objtype)
VALUES ('01.MB001', 'B01', '01', 'Bill to', 'Jl. Buffer 1', 'Jakarta', 'Pak Budi', 13),
       ('01.MB001', 'S01', '02', 'Ship to', 'Jl. Buffer 1', 'Jakarta', 'Pak Budi', 13),
       ('01.SAI001', 'B01', '01', 'Bill to', 'Jl. Niaga 7', 'Bogor', 'Ibu Sinta', 13),
       ('01.SAI001', 'S01', '02', 'Ship to', 'Jl. Niaga 7', 'Bogor', 'Ibu Sinta', 13),
       ('02.MB001', 'B01', '01', 'Bill to', 'Jl. Buffer 1', 'Jakarta', 'Pak Budi', 13),
       ('02.MB001', 'S01', '02', 'Ship to', 'Jl. Buffer 1', 'Jakarta', 'Pak Budi', 13);
INSERT INTO `custoptsettdetail1` (ownercode, optionalcode, optdtlcode, objType) VALUES ('01.MB001', '00', 'JKT', 2);
