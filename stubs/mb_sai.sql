-- Stand-in for the MB and SAI companies' servers of the MB buffer put-away (In Transaction
-- Modules > Auto Compile PutAway Process, bufferingmb.intransactionextcls), which cannot be had
-- here. The WMS settings row (sr_bufferintransactionsettingtabel in db/05_seed.sql) points at
-- them on the project's own server: databases `mb` and `sai`, each with the company schema
-- (db/02_torvirio.sql), reached as user sa. scripts/db.sh load makes both and loads this file.
-- The chain's item key between the companies is the universal code (bpitem of partner 00SMB00).
--
-- MB: the company whose goods the WMS receives (WMS partner 01.MB001). It keeps a buffer stock
-- of ITM003 in warehouse BUF (minStock 200, the buffer level); an Incoming Transaction of 130
-- fills that buffer by 120 (whole pallets of 120) and MB sells the rest (10) to SAI (customer
-- SAI001 here, 01.SAI001 in WMS).
-- SAI: buys that rest from MB (supplier MB001 here, 02.MB001 in WMS).

USE `mb`;

INSERT INTO `preference` (cmpnyid, cmpnyName, address, custmrcode, CustmrName, Useracking, TaxDt1Month, Seri1,
                          ordrDocnum, dlvrDocNum, InvDocNum, rtrnDocNum, poDocNUm, pRcvDocNum, pRtrDocNum,
                          gIssDocNum, gRcvDocNum, trnfDocNum, backupSts)
VALUES ('MB', 'MB Company', 'Jl. Buffer 1, Jakarta', 'MB001', 'MB Company', 'N', 'N', '001',
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 'N');

INSERT INTO `warehousetype` (whstype, dscription, checkOnHand, objType, auditDate, auditUser, backupSts)
VALUES ('0', 'Main', 'Y', 0, NOW(), 'admin', 'N');
INSERT INTO `warehouse` (whsCode, dscription, whstype, checkOnHand, locked, objType, auditDate, auditUser, backupSts)
VALUES ('001', 'MB Main Warehouse', '0', 'Y', 'N', 64, NOW(), 'admin', 'N'),
       ('BUF', 'MB Buffer', '0', 'Y', 'N', 64, NOW(), 'admin', 'N');

INSERT INTO `price` (priceCode, dscription, factor, objType, auditDate, auditUser, backupSts)
VALUES ('HJP', 'Selling price', 1, 0, NOW(), 'admin', 'N'), ('HPD', 'Purchase price', 1, 0, NOW(), 'admin', 'N');
INSERT INTO `paymentterm` (termcode, dscription, DueDay, CredLimit, ObjType, AuditDate, AuditUser, BackupSts)
VALUES ('C30', '30 days', 30, 0, 0, NOW(), 'admin', 'N');

-- MB001: the MB partner's own code (the WMS partner 01.MB001 without its prefix); SAI001: SAI as
-- MB's customer (MBORDCID).
INSERT INTO `customer` (custmrcode, custmrname, ascustomer, assupplier, locked, priceCode, termcode, whsCode,
                        credLimit, balance, notes, regDate, objType, auditDate, auditUser, backupSts, disccode)
VALUES ('MB001', 'MB Company', 'Y', 'N', 'N', 'HPD', 'C30', '001', 0, 0, '', CURDATE(), 2, NOW(), 'admin', 'N', ''),
       ('SAI001', 'SAI Company', 'Y', 'N', 'N', 'HJP', 'C30', '001', 0, 0, '', CURDATE(), 2, NOW(), 'admin', 'N', '');
INSERT INTO `address` (ownerCode, addrcode, addrTypeCode, dscription, Address, City, objtype)
VALUES ('MB001', 'B01', '01', 'Bill to', 'Jl. Buffer 1', 'Jakarta', 13),
       ('MB001', 'S01', '02', 'Ship to', 'Jl. Buffer 1', 'Jakarta', 13),
       ('SAI001', 'B01', '01', 'Bill to', 'Jl. Niaga 7', 'Bogor', 13),
       ('SAI001', 'S01', '02', 'Ship to', 'Jl. Niaga 7', 'Bogor', 13);

INSERT INTO `item` (itemcode, dscription, mnfctrCode, salesItem, purchItem, returnItem, locked,
                    Uom1, uom2, Uom3, uom4, regDate, objType, auditDate, auditUser, backupSts)
VALUES ('ITM003', 'Cooking oil 1L', '', 'Y', 'Y', 'Y', 'N', 1, 6, 1, 120, CURDATE(), 4, NOW(), 'admin', 'N');
INSERT INTO `bpitem` (custmrCode, itemcode, bpitem, objType, auditDate, auditUser)
VALUES ('00SMB00', 'ITM003', 'U-ITM003', 0, NOW(), 'admin');
INSERT INTO `itemprice` (itemCode, pricecode, price, currentPrice, startDate, endDate, auditDate, auditUser, backupSts)
VALUES ('ITM003', 'HJP', 17500, 17500, '2020-01-01', '2099-12-31', NOW(), 'admin', 'N'),
       ('ITM003', 'HPD', 15000, 15000, '2020-01-01', '2099-12-31', NOW(), 'admin', 'N');
-- minStock of the buffer warehouse is the buffer level (inventoryext).
INSERT INTO `inventory` (ItemCode, WhsCode, OnHand, minStock, locked, trackDate, auditDate, auditUser, BackupSts)
VALUES ('ITM003', '001', 50, 0, 'N', CURDATE(), NOW(), 'admin', 'N'),
       ('ITM003', 'BUF', 0, 200, 'N', CURDATE(), NOW(), 'admin', 'N');

USE `sai`;

INSERT INTO `preference` (cmpnyid, cmpnyName, address, custmrcode, CustmrName, Useracking, TaxDt1Month, Seri1,
                          ordrDocnum, dlvrDocNum, InvDocNum, rtrnDocNum, poDocNUm, pRcvDocNum, pRtrDocNum,
                          gIssDocNum, gRcvDocNum, trnfDocNum, backupSts)
VALUES ('SAI', 'SAI Company', 'Jl. Niaga 7, Bogor', 'SAI001', 'SAI Company', 'N', 'N', '001',
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 'N');

INSERT INTO `warehousetype` (whstype, dscription, checkOnHand, objType, auditDate, auditUser, backupSts)
VALUES ('0', 'Main', 'Y', 0, NOW(), 'admin', 'N');
INSERT INTO `warehouse` (whsCode, dscription, whstype, checkOnHand, locked, objType, auditDate, auditUser, backupSts)
VALUES ('001', 'SAI Main Warehouse', '0', 'Y', 'N', 64, NOW(), 'admin', 'N');

INSERT INTO `price` (priceCode, dscription, factor, objType, auditDate, auditUser, backupSts)
VALUES ('HJP', 'Selling price', 1, 0, NOW(), 'admin', 'N'), ('HPD', 'Purchase price', 1, 0, NOW(), 'admin', 'N');
INSERT INTO `paymentterm` (termcode, dscription, DueDay, CredLimit, ObjType, AuditDate, AuditUser, BackupSts)
VALUES ('C30', '30 days', 30, 0, 0, NOW(), 'admin', 'N');

-- MB001: MB as SAI's supplier (SAIPOCID).
INSERT INTO `supplier` (suppcode, suppname, locked, priceCode, termCode, whscode, credLimit, balance, notes,
                        objType, auditDate, auditUser, backupSts)
VALUES ('MB001', 'MB Company', 'N', 'HPD', 'C30', '001', 0, 0, '', 2, NOW(), 'admin', 'N');
INSERT INTO `address` (ownerCode, addrcode, addrTypeCode, dscription, Address, City, objtype)
VALUES ('MB001', 'B01', '01', 'Bill to', 'Jl. Buffer 1', 'Jakarta', 12),
       ('MB001', 'S01', '02', 'Ship to', 'Jl. Buffer 1', 'Jakarta', 12);

INSERT INTO `item` (itemcode, dscription, mnfctrCode, salesItem, purchItem, returnItem, locked,
                    Uom1, uom2, Uom3, uom4, regDate, objType, auditDate, auditUser, backupSts)
VALUES ('ITM003', 'Cooking oil 1L', '', 'Y', 'Y', 'Y', 'N', 1, 6, 1, 120, CURDATE(), 4, NOW(), 'admin', 'N');
INSERT INTO `bpitem` (custmrCode, itemcode, bpitem, objType, auditDate, auditUser)
VALUES ('00SMB00', 'ITM003', 'U-ITM003', 0, NOW(), 'admin');
INSERT INTO `itemprice` (itemCode, pricecode, price, currentPrice, startDate, endDate, auditDate, auditUser, backupSts)
VALUES ('ITM003', 'HJP', 19000, 19000, '2020-01-01', '2099-12-31', NOW(), 'admin', 'N'),
       ('ITM003', 'HPD', 17500, 17500, '2020-01-01', '2099-12-31', NOW(), 'admin', 'N');
INSERT INTO `inventory` (ItemCode, WhsCode, OnHand, minStock, locked, trackDate, auditDate, auditUser, BackupSts)
VALUES ('ITM003', '001', 0, 0, 'N', CURDATE(), NOW(), 'admin', 'N');
