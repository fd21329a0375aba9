-- Company database `torvirio` (company.database_name of the seeded company), loaded into the
-- database the client names (scripts/db.sh also loads it into the stand-ins `mb` and `sai`).
-- Reached through torvirio.jdbc.DbBean. Table names are lower case; the code's mixed-case
-- spellings (GoodsIssue, sr_itemLocate, sr_transIn, ...) resolve through lower_case_table_names=1.
-- `order` and `return` are reserved words and stay backquoted wherever they are used.

CREATE TABLE `address` (
  `ownerCode` VARCHAR(100) DEFAULT '',
  `addrcode` VARCHAR(100) DEFAULT '',
  `Address` VARCHAR(255) DEFAULT '',
  `addrTypeCode` VARCHAR(100) DEFAULT '',
  `bpcustid` VARCHAR(100) DEFAULT '',
  `City` VARCHAR(100) DEFAULT '',
  `cntctPrsn` VARCHAR(100) DEFAULT '',
  `CustmrName` VARCHAR(255) DEFAULT '',
  `dscription` VARCHAR(255) DEFAULT '',
  `objtype` INT DEFAULT 0,
  `PKPDate` DATE NULL,
  `State` VARCHAR(100) DEFAULT '',
  `ZipCode` VARCHAR(100) DEFAULT '',
  KEY (`ownerCode`, `addrcode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `addrtype` (
  `addrTypeCode` VARCHAR(100) NOT NULL DEFAULT '',
  `dscription` VARCHAR(255) DEFAULT '',
  PRIMARY KEY (`addrTypeCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `adjusmentar` (
  `docentry` INT NOT NULL DEFAULT 0,
  `arType` CHAR(1) DEFAULT '',
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` VARCHAR(100) DEFAULT '',
  `docDate` DATE NULL,
  `docNo` VARCHAR(100) DEFAULT '',
  `dscription` VARCHAR(255) DEFAULT '',
  `processed` CHAR(1) DEFAULT '',
  PRIMARY KEY (`docentry`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `adjusmentardetail1` (
  `docentry` INT DEFAULT 0,
  `lineNum` INT DEFAULT 0,
  `backupSts` VARCHAR(100) DEFAULT '',
  `checkDate` DATE NULL,
  `docDate` DATE NULL,
  `docDueDate` DATE NULL,
  `docNum` INT DEFAULT 0,
  `outstanding` INT DEFAULT 0,
  `spbNum` INT DEFAULT 0,
  KEY (`docentry`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `ar_entrytypestatus` (
  `entryTypeCode` VARCHAR(100) NOT NULL DEFAULT '',
  `accType` VARCHAR(100) DEFAULT '',
  `ar_entrytypestatus` INT DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `autoProcess` INT DEFAULT 0,
  `dscription` VARCHAR(255) DEFAULT '',
  PRIMARY KEY (`entryTypeCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `ar_giroregistration` (
  `docEntry` INT NOT NULL DEFAULT 0,
  `docNum` INT DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` VARCHAR(100) DEFAULT '',
  `bankCode` VARCHAR(100) DEFAULT '',
  `chckAmount` DOUBLE DEFAULT 0,
  `chckStatus` CHAR(1) DEFAULT '',
  `chckUsedAmnt` INT DEFAULT 0,
  `checkDate` DATE NULL,
  `checkNum` VARCHAR(100) DEFAULT '',
  `ClearARMop` INT DEFAULT 0,
  `ClearARYop` INT DEFAULT 0,
  `clearDate` DATE NULL,
  `docDate` DATE NULL,
  `docStatus` CHAR(1) DEFAULT '',
  `objType` INT DEFAULT 0,
  PRIMARY KEY (`docentry`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `ar_giroregistrationh` (
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` VARCHAR(100) DEFAULT '',
  `bankCode` VARCHAR(100) DEFAULT '',
  `chckAmount` DOUBLE DEFAULT 0,
  `chckStatus` CHAR(1) DEFAULT '',
  `chckUsedAmnt` INT DEFAULT 0,
  `checkDate` DATE NULL,
  `checkNum` VARCHAR(100) DEFAULT '',
  `clearDate` DATE NULL,
  `docDate` DATE NULL,
  `docEntry` INT DEFAULT 0,
  `docNum` INT DEFAULT 0,
  `docStatus` CHAR(1) DEFAULT '',
  `mop` INT DEFAULT 0,
  `objType` INT DEFAULT 0,
  `yop` INT DEFAULT 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `ar_giroregistrationh_sakho` (
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` VARCHAR(100) DEFAULT '',
  `bankCode` VARCHAR(100) DEFAULT '',
  `chckAmount` DOUBLE DEFAULT 0,
  `chckStatus` CHAR(1) DEFAULT '',
  `chckUsedAmnt` INT DEFAULT 0,
  `checkDate` DATE NULL,
  `checkNum` VARCHAR(100) DEFAULT '',
  `clearDate` DATE NULL,
  `docDate` DATE NULL,
  `docEntry` INT DEFAULT 0,
  `docNum` INT DEFAULT 0,
  `docStatus` CHAR(1) DEFAULT '',
  `mop` INT DEFAULT 0,
  `objType` INT DEFAULT 0,
  `yop` INT DEFAULT 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `ar_invoiceh` (
  `Yop` INT DEFAULT 0,
  `Mop` INT DEFAULT 0,
  `docnum` INT DEFAULT 0,
  `OrderNo` VARCHAR(100) DEFAULT '',
  `Custmrcode` VARCHAR(100) DEFAULT '',
  `DocDate` DATE NULL,
  `DocDueDate` DATE NULL,
  `SlPrsnCode` VARCHAR(100) DEFAULT '',
  `ClctrCode` VARCHAR(100) DEFAULT '',
  `bgnbalance` DOUBLE DEFAULT 0,
  `doctotal` DOUBLE DEFAULT 0,
  `payment` DOUBLE DEFAULT 0,
  `endbalance` DOUBLE DEFAULT 0,
  `BackUpSts` CHAR(1) DEFAULT ''
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `ar_invoicehdetail1` (
  `Yop` INT DEFAULT 0,
  `Mop` INT DEFAULT 0,
  `docnum` INT DEFAULT 0,
  `checkNum` VARCHAR(100) DEFAULT '',
  `EntryTypeCode` VARCHAR(100) DEFAULT '',
  `PayTotal` DOUBLE DEFAULT 0,
  `checkDate` DATE NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `ar_invoicehtmp` (
  `yop` INT DEFAULT 0,
  `mop` INT DEFAULT 0,
  `docnum` INT DEFAULT 0,
  `OrderNo` VARCHAR(100) DEFAULT '',
  `CustmrCode` VARCHAR(100) DEFAULT '',
  `DocDate` DATE NULL,
  `DocDueDate` DATE NULL,
  `SlPrsnCode` VARCHAR(100) DEFAULT '',
  `ClctrCode` VARCHAR(100) DEFAULT '',
  `BgnBalance` DOUBLE DEFAULT 0,
  `DocTotal` DOUBLE DEFAULT 0,
  `Payment` DOUBLE DEFAULT 0,
  `EndBalance` DOUBLE DEFAULT 0,
  `BackUpSts` CHAR(1) DEFAULT ''
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `ar_invoicehtmpdetail1` (
  `Yop` INT DEFAULT 0,
  `Mop` INT DEFAULT 0,
  `docnum` INT DEFAULT 0,
  `checkNum` INT DEFAULT 0,
  `entrytypecode` VARCHAR(100) DEFAULT '',
  `PayTotal` DOUBLE DEFAULT 0,
  `checkDate` DATE NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `ar_paymententry` (
  `batchEntry` INT NOT NULL DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` VARCHAR(100) DEFAULT '',
  `basebatch` INT DEFAULT 0,
  `basetype` INT DEFAULT 0,
  `clctrCode` VARCHAR(100) DEFAULT '',
  `comments` VARCHAR(255) DEFAULT '',
  `objType` INT DEFAULT 0,
  `ref` VARCHAR(100) DEFAULT '',
  `registerAmount` DOUBLE DEFAULT 0,
  `registerDate` DATE NULL,
  `registerNo` INT DEFAULT 0,
  `registerSts` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`batchEntry`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `ar_paymententrydetail1` (
  `docentry` INT DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` VARCHAR(100) DEFAULT '',
  `bacthEntry` INT DEFAULT 0,
  `basebacth` INT DEFAULT 0,
  `baseBatch` INT DEFAULT 0,
  `baseEntry` INT DEFAULT 0,
  `custmrCode` VARCHAR(100) DEFAULT '',
  `docTotal` DOUBLE DEFAULT 0,
  `paidtodate` INT DEFAULT 0,
  KEY (`docentry`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `ar_paymententrydetail2` (
  `docentry` INT DEFAULT 0,
  `linenum` INT DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` VARCHAR(100) DEFAULT '',
  `baseEntry` INT DEFAULT 0,
  `baseLineNum` INT DEFAULT 0,
  `docDate` DATE NULL,
  `docDueDate` DATE NULL,
  `docNum` INT DEFAULT 0,
  `docTotal` DOUBLE DEFAULT 0,
  `note` VARCHAR(100) DEFAULT '',
  `origDocTotal` DOUBLE DEFAULT 0,
  `paidtodate` DOUBLE DEFAULT 0,
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `ar_paymententrydetail3` (
  `docEntry` INT DEFAULT 0,
  `linenum` INT DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` VARCHAR(100) DEFAULT '',
  `basedocnum` VARCHAR(100) DEFAULT '',
  `baseEntry` INT DEFAULT 0,
  `baseline` INT DEFAULT 0,
  `baselinenum` INT DEFAULT 0,
  `baseType` INT DEFAULT 0,
  `docnum` INT DEFAULT 0,
  `docTotal` DOUBLE DEFAULT 0,
  `entryTypeCode` VARCHAR(100) DEFAULT '',
  `payTotal` DOUBLE DEFAULT 0,
  `pickAmount` DOUBLE DEFAULT 0,
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `ar_paymentregist` (
  `batchEntry` INT NOT NULL DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` VARCHAR(100) DEFAULT '',
  `clctrCode` VARCHAR(100) DEFAULT '',
  `comments` VARCHAR(255) DEFAULT '',
  `objType` INT DEFAULT 0,
  `ref` VARCHAR(100) DEFAULT '',
  `registerAmount` DOUBLE DEFAULT 0,
  `registerDate` DATE NULL,
  `registerNo` INT DEFAULT 0,
  `registerSts` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`batchEntry`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `ar_paymentregistdetail1` (
  `docEntry` INT DEFAULT 0,
  `linenum` INT DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` VARCHAR(100) DEFAULT '',
  `bacthEntry` INT DEFAULT 0,
  `custmrCode` VARCHAR(100) DEFAULT '',
  `docTotal` DOUBLE DEFAULT 0,
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `ar_paymentregistdetail2` (
  `docEntry` INT DEFAULT 0,
  `linenum` INT DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` VARCHAR(100) DEFAULT '',
  `docDate` DATE NULL,
  `docDueDate` DATE NULL,
  `docNum` INT DEFAULT 0,
  `docTotal` DOUBLE DEFAULT 0,
  `note` VARCHAR(100) DEFAULT '',
  `origDocTotal` DOUBLE DEFAULT 0,
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `area` (
  `areaCode` VARCHAR(100) NOT NULL DEFAULT '',
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` CHAR(1) DEFAULT '',
  `dscription` VARCHAR(255) DEFAULT '',
  `objType` INT DEFAULT 0,
  PRIMARY KEY (`areaCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `bank` (
  `bankCode` VARCHAR(100) NOT NULL DEFAULT '',
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` CHAR(1) DEFAULT '',
  `bankName` VARCHAR(255) DEFAULT '',
  `objType` INT DEFAULT 0,
  PRIMARY KEY (`bankCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `bpitem` (
  `custmrCode` VARCHAR(100) DEFAULT '',
  `itemcode` VARCHAR(100) DEFAULT '',
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` CHAR(1) DEFAULT '',
  `bpitem` VARCHAR(100) DEFAULT '',
  `objType` INT DEFAULT 0,
  KEY (`custmrCode`, `itemcode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `bufferintransactionprocessmodule` (
  `modulename` VARCHAR(255) DEFAULT '',
  `urutan` VARCHAR(100) DEFAULT ''
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `bufferreturnprocessmodule` (
  `modulename` VARCHAR(255) DEFAULT '',
  `urutan` VARCHAR(100) DEFAULT ''
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `closingar` (
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` CHAR(1) DEFAULT '',
  `closed` VARCHAR(100) DEFAULT '',
  `closingDate` DATE NULL,
  `lastClosingDate` DATE NULL,
  `mop` INT DEFAULT 0,
  `nextPeriodDate` DATE NULL,
  `yop` INT DEFAULT 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `collector` (
  `clctrCode` VARCHAR(100) NOT NULL DEFAULT '',
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` CHAR(1) DEFAULT '',
  `clctrName` VARCHAR(255) DEFAULT '',
  `objTYpe` INT DEFAULT 0,
  PRIMARY KEY (`clctrCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `connectionlist` (
  `conid` INT NOT NULL AUTO_INCREMENT,
  `emplcode` VARCHAR(100) DEFAULT '',
  `regdate` DATE NULL,
  PRIMARY KEY (`conid`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `consignment` (
  `docentry` INT NOT NULL DEFAULT 0,
  `docnum` INT DEFAULT 0,
  `aftTaxAmount` DOUBLE DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `BackupSts` CHAR(1) DEFAULT '',
  `bfrTaxAmount` DOUBLE DEFAULT 0,
  `billToCode` VARCHAR(100) DEFAULT '',
  `cfmsts` CHAR(1) DEFAULT '',
  `clctrCode` VARCHAR(100) DEFAULT '',
  `comments` VARCHAR(255) DEFAULT '',
  `custmrcode` VARCHAR(100) DEFAULT '',
  `dayendsts` CHAR(1) DEFAULT '',
  `discAmount` DOUBLE DEFAULT 0,
  `discSumP1` DOUBLE DEFAULT 0,
  `discSumP2` DOUBLE DEFAULT 0,
  `discSumP3` DOUBLE DEFAULT 0,
  `docdate` DATE NULL,
  `docDueDate` DATE NULL,
  `docentryout` INT DEFAULT 0,
  `docnumout` INT DEFAULT 0,
  `docstatus` CHAR(1) DEFAULT '',
  `npwpDate` DATE NULL,
  `npwpNo` VARCHAR(100) DEFAULT '',
  `objType` INT DEFAULT 0,
  `PaidToDate` DOUBLE DEFAULT 0,
  `pkpSts` VARCHAR(100) DEFAULT '',
  `priceCode` VARCHAR(100) DEFAULT '',
  `printed` VARCHAR(100) DEFAULT '',
  `rackSts` CHAR(1) DEFAULT 'O',
  `receiptNo` VARCHAR(100) DEFAULT '',
  `ref1` VARCHAR(100) DEFAULT '',
  `ref2` VARCHAR(100) DEFAULT '',
  `shipToCode` VARCHAR(100) DEFAULT '',
  `slPrsnCode` VARCHAR(100) DEFAULT '',
  `taxAmount` DOUBLE DEFAULT 0,
  `taxPercent` DOUBLE DEFAULT 0,
  `taxReport` DOUBLE DEFAULT 0,
  `termCode` VARCHAR(100) DEFAULT '',
  `totalAmount` DOUBLE DEFAULT 0,
  `whsCode` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`docentry`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `consignmentdetail1` (
  `docentry` INT DEFAULT 0,
  `LineNum` INT DEFAULT 0,
  `BackupSts` CHAR(1) DEFAULT '',
  `baseDocNum` INT DEFAULT 0,
  `baseEntry` INT DEFAULT 0,
  `baseLine` INT DEFAULT 0,
  `baseOpnQty` DOUBLE DEFAULT 0,
  `baseQty` DOUBLE DEFAULT 0,
  `baseRef` VARCHAR(100) DEFAULT '',
  `baseType` INT DEFAULT 0,
  `comments` VARCHAR(255) DEFAULT '',
  `cost` DOUBLE DEFAULT 0,
  `discPrcnt1` DOUBLE DEFAULT 0,
  `discPrcnt2` DOUBLE DEFAULT 0,
  `discPrcnt3` DOUBLE DEFAULT 0,
  `frwhscode` VARCHAR(100) DEFAULT '',
  `isItemBns` VARCHAR(100) DEFAULT '',
  `itemCode` VARCHAR(100) DEFAULT '',
  `linestatus` CHAR(1) DEFAULT '',
  `lineTotal` DOUBLE DEFAULT 0,
  `objType` INT DEFAULT 0,
  `OpenQty` DOUBLE DEFAULT 0,
  `OpenSum` DOUBLE DEFAULT 0,
  `pickQty` DOUBLE DEFAULT 0,
  `price` DOUBLE DEFAULT 0,
  `priceCode` VARCHAR(100) DEFAULT '',
  `quantity` DOUBLE DEFAULT 0,
  `racklinests` CHAR(1) DEFAULT 'O',
  `rackopnqty` DOUBLE DEFAULT 0,
  `toAnalyze` VARCHAR(100) DEFAULT '',
  `TowhsCode` VARCHAR(100) DEFAULT '',
  `visOrder` INT DEFAULT 0,
  `whsCode` VARCHAR(100) DEFAULT '',
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `consignmentdetail2` (
  `docentry` INT DEFAULT 0,
  `linenum` INT DEFAULT 0,
  `backupSts` VARCHAR(100) DEFAULT '',
  `bankcode` VARCHAR(100) DEFAULT '',
  `cardholder` VARCHAR(100) DEFAULT '',
  `cardno` VARCHAR(100) DEFAULT '',
  `entryTypeCode` VARCHAR(100) DEFAULT '',
  `payTotal` DOUBLE DEFAULT 0,
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `creditmemo` (
  `docentry` INT NOT NULL DEFAULT 0,
  `docnum` INT DEFAULT 0,
  `aftTaxAmount` DOUBLE DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` VARCHAR(100) DEFAULT '',
  `bfrTaxAmount` DOUBLE DEFAULT 0,
  `billToCode` VARCHAR(100) DEFAULT '',
  `clctrCode` VARCHAR(100) DEFAULT '',
  `comments` VARCHAR(255) DEFAULT '',
  `custmrcode` VARCHAR(100) DEFAULT '',
  `discAmount` DOUBLE DEFAULT 0,
  `discSumP1` DOUBLE DEFAULT 0,
  `discSumP2` DOUBLE DEFAULT 0,
  `discSumP3` DOUBLE DEFAULT 0,
  `docdate` DATE NULL,
  `docDueDate` DATE NULL,
  `docstatus` CHAR(1) DEFAULT '',
  `npwpDate` DATE NULL,
  `npwpNo` VARCHAR(100) DEFAULT '',
  `objType` INT DEFAULT 0,
  `paidToDate` DOUBLE DEFAULT 0,
  `pkpSts` VARCHAR(100) DEFAULT '',
  `priceCode` VARCHAR(100) DEFAULT '',
  `printed` VARCHAR(100) DEFAULT '',
  `receiptNo` VARCHAR(100) DEFAULT '',
  `ref1` VARCHAR(100) DEFAULT '',
  `ref2` VARCHAR(100) DEFAULT '',
  `shipToCode` VARCHAR(100) DEFAULT '',
  `slPrsnCode` VARCHAR(100) DEFAULT '',
  `taxAmount` DOUBLE DEFAULT 0,
  `taxPercent` DOUBLE DEFAULT 0,
  `taxReport` DOUBLE DEFAULT 0,
  `termCode` VARCHAR(100) DEFAULT '',
  `totalAmount` DOUBLE DEFAULT 0,
  `whsCode` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`docentry`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `creditmemodetail1` (
  `docentry` INT DEFAULT 0,
  `linenum` INT DEFAULT 0,
  `backupSts` VARCHAR(100) DEFAULT '',
  `baseDocNum` INT DEFAULT 0,
  `baseentry` INT DEFAULT 0,
  `baseline` INT DEFAULT 0,
  `baseOpnQty` DOUBLE DEFAULT 0,
  `baseQty` DOUBLE DEFAULT 0,
  `baseRef` VARCHAR(100) DEFAULT '',
  `baseType` INT DEFAULT 0,
  `cost` DOUBLE DEFAULT 0,
  `DiscPrcnt1` DOUBLE DEFAULT 0,
  `DiscPrcnt2` DOUBLE DEFAULT 0,
  `DiscPrcnt3` DOUBLE DEFAULT 0,
  `isItemBns` VARCHAR(100) DEFAULT '',
  `itemcode` VARCHAR(100) DEFAULT '',
  `lineStatus` VARCHAR(100) DEFAULT '',
  `LineTotal` DOUBLE DEFAULT 0,
  `objType` INT DEFAULT 0,
  `openQty` DOUBLE DEFAULT 0,
  `pickQty` DOUBLE DEFAULT 0,
  `price` DOUBLE DEFAULT 0,
  `priceCode` VARCHAR(100) DEFAULT '',
  `quantity` DOUBLE DEFAULT 0,
  `visOrder` INT DEFAULT 0,
  `whsCode` VARCHAR(100) DEFAULT '',
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `customer` (
  `custmrcode` VARCHAR(100) NOT NULL DEFAULT '',
  `ascustomer` VARCHAR(100) DEFAULT '',
  `assupplier` VARCHAR(100) DEFAULT '',
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` CHAR(1) DEFAULT '',
  `balance` DOUBLE DEFAULT 0,
  `bpCustId` VARCHAR(100) DEFAULT '',
  `bpcustmrcode` VARCHAR(100) DEFAULT '',
  `clctrCode` VARCHAR(100) DEFAULT '',
  `credLimit` DOUBLE DEFAULT 0,
  `custmrcodeprn` VARCHAR(100) DEFAULT '',
  `custmrname` VARCHAR(255) DEFAULT '',
  `disccode` VARCHAR(100) DEFAULT '',
  `DNotesBal` DOUBLE DEFAULT 0,
  `goodsissuesBal` DOUBLE DEFAULT 0,
  `grpOltTypeCode` VARCHAR(100) DEFAULT '',
  `incTax` VARCHAR(100) DEFAULT '',
  `locked` VARCHAR(100) DEFAULT '',
  `notes` VARCHAR(255) DEFAULT '',
  `objType` INT DEFAULT 0,
  `OrdersBal` DOUBLE DEFAULT 0,
  `PKPDate` DATE NULL,
  `pkpSts` VARCHAR(100) DEFAULT '',
  `priceCode` VARCHAR(100) DEFAULT '',
  `regDate` DATE NULL,
  `salessts` VARCHAR(100) DEFAULT '',
  `slPrsnCode` VARCHAR(100) DEFAULT '',
  `taxInSameMonth` VARCHAR(100) DEFAULT '',
  `termcode` VARCHAR(100) DEFAULT '',
  `whsCode` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`custmrcode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `custoptinfo` (
  `optionalcode` VARCHAR(100) DEFAULT '',
  `optdtlcode` VARCHAR(100) DEFAULT '',
  `dscription` VARCHAR(255) DEFAULT '',
  `objType` INT DEFAULT 0,
  KEY (`optionalcode`, `optdtlcode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `custoptsett` (
  `optionalCode` VARCHAR(100) NOT NULL DEFAULT '',
  `dscription` VARCHAR(255) DEFAULT '',
  PRIMARY KEY (`optionalCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `custoptsettdetail1` (
  `ownercode` VARCHAR(100) DEFAULT '',
  `optionalcode` VARCHAR(100) DEFAULT '',
  `objType` INT DEFAULT 0,
  `optdtlcode` VARCHAR(100) DEFAULT '',
  KEY (`ownercode`, `optionalcode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `delivery` (
  `docentry` INT NOT NULL DEFAULT 0,
  `docnum` INT DEFAULT 0,
  `aftTaxAmount` DOUBLE DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `BackupSts` CHAR(1) DEFAULT '',
  `bfrTaxAmount` DOUBLE DEFAULT 0,
  `billToCode` VARCHAR(100) DEFAULT '',
  `cfmsts` CHAR(1) DEFAULT '',
  `ClctrCode` VARCHAR(100) DEFAULT '',
  `comments` VARCHAR(255) DEFAULT '',
  `custmrcode` VARCHAR(100) DEFAULT '',
  `discAmount` DOUBLE DEFAULT 0,
  `discSumP1` DOUBLE DEFAULT 0,
  `discSumP2` DOUBLE DEFAULT 0,
  `discSumP3` DOUBLE DEFAULT 0,
  `docdate` DATE NULL,
  `DocDueDate` DATE NULL,
  `docentryout` INT DEFAULT 0,
  `docnumout` INT DEFAULT 0,
  `docstatus` CHAR(1) DEFAULT '',
  `expsts` CHAR(1) DEFAULT '',
  `npwpDate` DATE NULL,
  `npwpNo` VARCHAR(100) DEFAULT '',
  `ObjType` INT DEFAULT 0,
  `PaidToDate` DOUBLE DEFAULT 0,
  `pkpSts` VARCHAR(100) DEFAULT '',
  `pricecode` VARCHAR(100) DEFAULT '',
  `printCounter` INT DEFAULT 0,
  `printed` VARCHAR(100) DEFAULT '',
  `rackSts` CHAR(1) DEFAULT 'O',
  `receiptNo` VARCHAR(100) DEFAULT '',
  `ref1` VARCHAR(100) DEFAULT '',
  `ref2` VARCHAR(100) DEFAULT '',
  `shiptocode` VARCHAR(100) DEFAULT '',
  `slprsncode` VARCHAR(100) DEFAULT '',
  `taxAmount` DOUBLE DEFAULT 0,
  `taxPercent` DOUBLE DEFAULT 0,
  `taxReport` DOUBLE DEFAULT 0,
  `TermCode` VARCHAR(100) DEFAULT '',
  `tolsts` CHAR(1) DEFAULT '',
  `totalAmount` DOUBLE DEFAULT 0,
  `whsCode` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`docentry`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `deliverydetail1` (
  `docentry` INT DEFAULT 0,
  `LineNum` INT DEFAULT 0,
  `BackupSts` CHAR(1) DEFAULT '',
  `baseDocNum` INT DEFAULT 0,
  `baseentry` INT DEFAULT 0,
  `baseline` INT DEFAULT 0,
  `baseOpnQty` DOUBLE DEFAULT 0,
  `baseQty` DOUBLE DEFAULT 0,
  `baseRef` VARCHAR(100) DEFAULT '',
  `baseType` INT DEFAULT 0,
  `cost` DOUBLE DEFAULT 0,
  `discPrcnt1` DOUBLE DEFAULT 0,
  `discPrcnt2` DOUBLE DEFAULT 0,
  `discPrcnt3` DOUBLE DEFAULT 0,
  `frwhscode` VARCHAR(100) DEFAULT '',
  `isitembns` VARCHAR(100) DEFAULT '',
  `itemcode` VARCHAR(100) DEFAULT '',
  `linestatus` CHAR(1) DEFAULT '',
  `lineTotal` DOUBLE DEFAULT 0,
  `objType` INT DEFAULT 0,
  `OpenQty` DOUBLE DEFAULT 0,
  `OpenSum` DOUBLE DEFAULT 0,
  `pickQty` DOUBLE DEFAULT 0,
  `price` DOUBLE DEFAULT 0,
  `priceCode` VARCHAR(100) DEFAULT '',
  `quantity` DOUBLE DEFAULT 0,
  `racklinests` CHAR(1) DEFAULT 'O',
  `rackopnqty` DOUBLE DEFAULT 0,
  `TowhsCode` VARCHAR(100) DEFAULT '',
  `visOrder` INT DEFAULT 0,
  `whscode` VARCHAR(100) DEFAULT '',
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `discount` (
  `discCode` VARCHAR(100) NOT NULL DEFAULT '',
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` CHAR(1) DEFAULT '',
  `dscription` VARCHAR(255) DEFAULT '',
  `objType` INT DEFAULT 0,
  PRIMARY KEY (`discCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `discountsetting` (
  `docEntry` INT NOT NULL DEFAULT 0,
  `docNum` INT DEFAULT 0,
  `aftTaxAmount` DOUBLE DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `BackupSts` CHAR(1) DEFAULT '',
  `disccode` VARCHAR(100) DEFAULT '',
  `docDate` DATE NULL,
  `docstatus` CHAR(1) DEFAULT 'O',
  `dscription` VARCHAR(255) DEFAULT '',
  `enddate` DATE NULL,
  `PaidToDate` DATE NULL,
  `pricecode` VARCHAR(100) DEFAULT '',
  `startdate` DATE NULL,
  `unlimited` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`docentry`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `discountsettingdetail1` (
  `docentry` INT DEFAULT 0,
  `linenum` INT DEFAULT 0,
  `BackupSts` CHAR(1) DEFAULT '',
  `disccode` VARCHAR(100) DEFAULT '',
  `discount` DOUBLE DEFAULT 0,
  `enddate` DATE NULL,
  `itemcode` VARCHAR(100) DEFAULT '',
  `LineStatus` CHAR(1) DEFAULT '',
  `OpenQty` DOUBLE DEFAULT 0,
  `pricecode` VARCHAR(100) DEFAULT '',
  `startdate` DATE NULL,
  `TtlPcsQty` DOUBLE DEFAULT 0,
  `unlimited` CHAR(1) DEFAULT '',
  `uom` VARCHAR(100) DEFAULT '',
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `giro_stockopname` (
  `docentry` INT NOT NULL DEFAULT 0,
  `docNum` INT DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` VARCHAR(100) DEFAULT '',
  `bankCodeFr` VARCHAR(100) DEFAULT '',
  `bankCodeTo` VARCHAR(100) DEFAULT '',
  `checkDateFr` DATE NULL,
  `checkDateTo` DATE NULL,
  `comments` VARCHAR(255) DEFAULT '',
  `docdate` DATE NULL,
  `docNumFr` INT DEFAULT 0,
  `docNumTo` INT DEFAULT 0,
  `objType` INT DEFAULT 0,
  `ref1` VARCHAR(100) DEFAULT '',
  `ref2` VARCHAR(100) DEFAULT '',
  `transDate` DATE NULL,
  PRIMARY KEY (`docentry`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `giro_stockopnamedetail1` (
  `docEntry` INT DEFAULT 0,
  `lineNum` INT DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` CHAR(1) DEFAULT '',
  `docNum` INT DEFAULT 0,
  `lineStatus` CHAR(1) DEFAULT '',
  `note` VARCHAR(100) DEFAULT '',
  `objType` INT DEFAULT 0,
  `status` VARCHAR(100) DEFAULT '',
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `goodsissue` (
  `docentry` INT NOT NULL DEFAULT 0,
  `docnum` INT DEFAULT 0,
  `aftTaxAmount` DOUBLE DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` VARCHAR(100) DEFAULT '',
  `bfrTaxAmount` DOUBLE DEFAULT 0,
  `billtocode` VARCHAR(100) DEFAULT '',
  `cfmsts` CHAR(1) DEFAULT '',
  `clctrcode` VARCHAR(100) DEFAULT '',
  `comments` VARCHAR(255) DEFAULT '',
  `custmrcode` VARCHAR(100) DEFAULT '',
  `discamount` DOUBLE DEFAULT 0,
  `discCode` VARCHAR(100) DEFAULT '',
  `discsump1` DOUBLE DEFAULT 0,
  `discsump2` DOUBLE DEFAULT 0,
  `discsump3` DOUBLE DEFAULT 0,
  `docdate` DATE NULL,
  `docDueDate` DATE NULL,
  `docentryout` INT DEFAULT 0,
  `docnumout` INT DEFAULT 0,
  `docStatus` CHAR(1) DEFAULT '',
  `npwpdate` DATE NULL,
  `objType` INT DEFAULT 0,
  `pkpsts` VARCHAR(100) DEFAULT '',
  `pricecode` VARCHAR(100) DEFAULT '',
  `printed` VARCHAR(100) DEFAULT '',
  `racksts` CHAR(1) DEFAULT 'O',
  `ref1` VARCHAR(100) DEFAULT '',
  `ref2` VARCHAR(100) DEFAULT '',
  `shipToCode` VARCHAR(100) DEFAULT '',
  `slprsncode` VARCHAR(100) DEFAULT '',
  `taxAmount` DOUBLE DEFAULT 0,
  `taxPercent` DOUBLE DEFAULT 0,
  `taxReport` DOUBLE DEFAULT 0,
  `termcode` VARCHAR(100) DEFAULT '',
  `totalamount` DOUBLE DEFAULT 0,
  `tranType` VARCHAR(100) DEFAULT '',
  `whsCode` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`docentry`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `goodsissuedetail1` (
  `docentry` INT DEFAULT 0,
  `linenum` INT DEFAULT 0,
  `backOrdr` VARCHAR(100) DEFAULT '',
  `backupSts` CHAR(1) DEFAULT '',
  `baseDocNum` INT DEFAULT 0,
  `baseentry` INT DEFAULT 0,
  `baseline` INT DEFAULT 0,
  `baseOpnQty` DOUBLE DEFAULT 0,
  `baseQty` DOUBLE DEFAULT 0,
  `baseRef` VARCHAR(100) DEFAULT '',
  `basetype` INT DEFAULT 0,
  `batchno` VARCHAR(100) DEFAULT '',
  `cost` DOUBLE DEFAULT 0,
  `discPrcnt1` DOUBLE DEFAULT 0,
  `discPrcnt2` DOUBLE DEFAULT 0,
  `discPrcnt3` DOUBLE DEFAULT 0,
  `expdatetxt` DATE NULL,
  `expireddate` DATE NULL,
  `frwhscode` VARCHAR(100) DEFAULT '',
  `isItemBns` VARCHAR(100) DEFAULT '',
  `itemcode` VARCHAR(100) DEFAULT '',
  `lineStatus` VARCHAR(100) DEFAULT '',
  `lineTotal` DOUBLE DEFAULT 0,
  `objType` INT DEFAULT 0,
  `openQty` DOUBLE DEFAULT 0,
  `pickIdNo` INT DEFAULT 0,
  `pickQty` DOUBLE DEFAULT 0,
  `pickStatus` VARCHAR(100) DEFAULT '',
  `price` DOUBLE DEFAULT 0,
  `priceCode` VARCHAR(100) DEFAULT '',
  `quantity` DOUBLE DEFAULT 0,
  `racklinests` CHAR(1) DEFAULT 'O',
  `rackopnqty` DOUBLE DEFAULT 0,
  `TowhsCode` VARCHAR(100) DEFAULT '',
  `visOrder` INT DEFAULT 0,
  `whscode` VARCHAR(100) DEFAULT '',
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `goodsreceipt` (
  `docentry` INT NOT NULL DEFAULT 0,
  `docnum` INT DEFAULT 0,
  `aftTaxAmount` DOUBLE DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` VARCHAR(100) DEFAULT '',
  `bfrTaxAmount` DOUBLE DEFAULT 0,
  `billtocode` VARCHAR(100) DEFAULT '',
  `cfmsts` CHAR(1) DEFAULT '',
  `clctrcode` VARCHAR(100) DEFAULT '',
  `comments` VARCHAR(255) DEFAULT '',
  `custmrcode` VARCHAR(100) DEFAULT '',
  `discamount` DOUBLE DEFAULT 0,
  `discsump1` DOUBLE DEFAULT 0,
  `discsump2` DOUBLE DEFAULT 0,
  `discsump3` DOUBLE DEFAULT 0,
  `docdate` DATE NULL,
  `docDueDate` DATE NULL,
  `docentryin` INT DEFAULT 0,
  `docnumin` INT DEFAULT 0,
  `docStatus` CHAR(1) DEFAULT '',
  `docTotal` DOUBLE DEFAULT 0,
  `expsts` CHAR(1) DEFAULT '',
  `npwpdate` DATE NULL,
  `objType` INT DEFAULT 0,
  `pkpsts` VARCHAR(100) DEFAULT '',
  `priceCode` VARCHAR(100) DEFAULT '',
  `printed` VARCHAR(100) DEFAULT '',
  `rackSts` CHAR(1) DEFAULT 'O',
  `ref1` VARCHAR(100) DEFAULT '',
  `ref2` VARCHAR(100) DEFAULT '',
  `shipToCode` VARCHAR(100) DEFAULT '',
  `slprsncode` VARCHAR(100) DEFAULT '',
  `taxAmount` DOUBLE DEFAULT 0,
  `taxpercent` DOUBLE DEFAULT 0,
  `taxReport` DOUBLE DEFAULT 0,
  `termcode` VARCHAR(100) DEFAULT '',
  `tolsts` CHAR(1) DEFAULT '',
  `totalamount` DOUBLE DEFAULT 0,
  `tranType` VARCHAR(100) DEFAULT '',
  `whscode` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`docentry`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `goodsreceiptdetail1` (
  `docentry` INT DEFAULT 0,
  `linenum` INT DEFAULT 0,
  `BackupSts` CHAR(1) DEFAULT '',
  `baseDocNum` INT DEFAULT 0,
  `baseEntry` INT DEFAULT 0,
  `baseLine` INT DEFAULT 0,
  `baseOpnQty` DOUBLE DEFAULT 0,
  `baseQty` DOUBLE DEFAULT 0,
  `baseRef` VARCHAR(100) DEFAULT '',
  `baseType` INT DEFAULT 0,
  `batchno` VARCHAR(100) DEFAULT '',
  `cost` DOUBLE DEFAULT 0,
  `discPrcnt1` DOUBLE DEFAULT 0,
  `discPrcnt2` DOUBLE DEFAULT 0,
  `discPrcnt3` DOUBLE DEFAULT 0,
  `expireddate` DATE NULL,
  `frwhscode` VARCHAR(100) DEFAULT '',
  `isItemBns` VARCHAR(100) DEFAULT '',
  `itemcode` VARCHAR(100) DEFAULT '',
  `lineStatus` VARCHAR(100) DEFAULT '',
  `lineTotal` DOUBLE DEFAULT 0,
  `objType` INT DEFAULT 0,
  `openQty` DOUBLE DEFAULT 0,
  `pickIdNo` INT DEFAULT 0,
  `pickQty` DOUBLE DEFAULT 0,
  `price` DOUBLE DEFAULT 0,
  `priceCode` VARCHAR(100) DEFAULT '',
  `quantity` DOUBLE DEFAULT 0,
  `racklinests` CHAR(1) DEFAULT 'O',
  `rackopnqty` DOUBLE DEFAULT 0,
  `TowhsCode` VARCHAR(100) DEFAULT '',
  `visOrder` INT DEFAULT 0,
  `whscode` VARCHAR(100) DEFAULT '',
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `goodstransfer` (
  `docentry` INT NOT NULL DEFAULT 0,
  `docnum` INT DEFAULT 0,
  `aftTaxAmount` DOUBLE DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` VARCHAR(100) DEFAULT '',
  `bfrTaxAmount` DOUBLE DEFAULT 0,
  `billtocode` VARCHAR(100) DEFAULT '',
  `cfmsts` CHAR(1) DEFAULT '',
  `clctrcode` VARCHAR(100) DEFAULT '',
  `comments` VARCHAR(255) DEFAULT '',
  `custmrcode` VARCHAR(100) DEFAULT '',
  `discamount` DOUBLE DEFAULT 0,
  `discsump1` DOUBLE DEFAULT 0,
  `discsump2` DOUBLE DEFAULT 0,
  `discsump3` DOUBLE DEFAULT 0,
  `docdate` DATE NULL,
  `docDueDate` DATE NULL,
  `docnumout` INT DEFAULT 0,
  `docStatus` CHAR(1) DEFAULT '',
  `frWhsCode` VARCHAR(100) DEFAULT '',
  `npwpdate` DATE NULL,
  `objType` INT DEFAULT 0,
  `pkpsts` VARCHAR(100) DEFAULT '',
  `priceCode` VARCHAR(100) DEFAULT '',
  `printed` VARCHAR(100) DEFAULT '',
  `rackSts` CHAR(1) DEFAULT 'O',
  `ref1` VARCHAR(100) DEFAULT '',
  `ref2` VARCHAR(100) DEFAULT '',
  `shipToCode` VARCHAR(100) DEFAULT '',
  `slprsncode` VARCHAR(100) DEFAULT '',
  `taxAmount` DOUBLE DEFAULT 0,
  `taxPercent` DOUBLE DEFAULT 0,
  `taxReport` DOUBLE DEFAULT 0,
  `termcode` VARCHAR(100) DEFAULT '',
  `totalamount` DOUBLE DEFAULT 0,
  `toWhsCode` VARCHAR(100) DEFAULT '',
  `tranType` VARCHAR(100) DEFAULT '',
  `whscode` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`docentry`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `goodstransferdetail1` (
  `docentry` INT DEFAULT 0,
  `LineNum` INT DEFAULT 0,
  `backOrdr` VARCHAR(100) DEFAULT '',
  `BackupSts` CHAR(1) DEFAULT '',
  `baseDocNum` INT DEFAULT 0,
  `baseEntry` INT DEFAULT 0,
  `baseLine` INT DEFAULT 0,
  `baseOpnQty` DOUBLE DEFAULT 0,
  `baseQty` DOUBLE DEFAULT 0,
  `baseRef` VARCHAR(100) DEFAULT '',
  `baseType` INT DEFAULT 0,
  `cost` DOUBLE DEFAULT 0,
  `discPrcnt1` DOUBLE DEFAULT 0,
  `discPrcnt2` DOUBLE DEFAULT 0,
  `discPrcnt3` DOUBLE DEFAULT 0,
  `FrWhsCode` VARCHAR(100) DEFAULT '',
  `isItemBns` VARCHAR(100) DEFAULT '',
  `itemcode` VARCHAR(100) DEFAULT '',
  `itemName` VARCHAR(255) DEFAULT '',
  `lineStatus` CHAR(1) DEFAULT '',
  `lineTotal` DOUBLE DEFAULT 0,
  `objType` INT DEFAULT 0,
  `openQty` DOUBLE DEFAULT 0,
  `pickIdNo` INT DEFAULT 0,
  `pickQty` DOUBLE DEFAULT 0,
  `pickStatus` VARCHAR(100) DEFAULT '',
  `price` DOUBLE DEFAULT 0,
  `priceCode` VARCHAR(100) DEFAULT '',
  `Quantity` DOUBLE DEFAULT 0,
  `racklinests` CHAR(1) DEFAULT 'O',
  `rackopnqty` DOUBLE DEFAULT 0,
  `toWhsCode` VARCHAR(100) DEFAULT '',
  `visOrder` INT DEFAULT 0,
  `whsCode` VARCHAR(100) DEFAULT '',
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `groupoutlet` (
  `grpOltCode` VARCHAR(100) NOT NULL DEFAULT '',
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` CHAR(1) DEFAULT '',
  `dscription` VARCHAR(255) DEFAULT '',
  `grpOltTypeCode` VARCHAR(100) DEFAULT '',
  `objType` INT DEFAULT 0,
  PRIMARY KEY (`grpOltCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `groupoutlettype` (
  `grpOltTypeCode` VARCHAR(100) NOT NULL DEFAULT '',
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` CHAR(1) DEFAULT '',
  `dscription` VARCHAR(255) DEFAULT '',
  `objType` INT DEFAULT 0,
  PRIMARY KEY (`grpOltTypeCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `inv_stockopname` (
  `docentry` INT NOT NULL DEFAULT 0,
  `docNum` INT DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` VARCHAR(100) DEFAULT '',
  `comments` VARCHAR(255) DEFAULT '',
  `custmrCodeFr` VARCHAR(100) DEFAULT '',
  `custmrCodeTo` VARCHAR(100) DEFAULT '',
  `docdate` DATE NULL,
  `docDueDateFr` DATE NULL,
  `docDueDateTo` DATE NULL,
  `docNumFr` INT DEFAULT 0,
  `docNumTo` INT DEFAULT 0,
  `objType` INT DEFAULT 0,
  `optDetailCodeFr` VARCHAR(100) DEFAULT '',
  `optDetailCodeTo` VARCHAR(100) DEFAULT '',
  `optionalCode` VARCHAR(100) DEFAULT '',
  `ref1` VARCHAR(100) DEFAULT '',
  `ref2` VARCHAR(100) DEFAULT '',
  `transDate` DATE NULL,
  PRIMARY KEY (`docentry`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `inv_stockopnamedetail1` (
  `docEntry` INT DEFAULT 0,
  `lineNum` INT DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` CHAR(1) DEFAULT '',
  `docNum` INT DEFAULT 0,
  `lineStatus` CHAR(1) DEFAULT '',
  `note` VARCHAR(100) DEFAULT '',
  `objType` INT DEFAULT 0,
  `status` VARCHAR(100) DEFAULT '',
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `inventory` (
  `ItemCode` VARCHAR(100) NOT NULL DEFAULT '',
  `WhsCode` VARCHAR(100) NOT NULL DEFAULT '',
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `av_qty` DOUBLE DEFAULT 0,
  `BackupSts` CHAR(1) DEFAULT '',
  `Consig` DOUBLE DEFAULT 0,
  `counted` DOUBLE DEFAULT 0,
  `IsCommited` DOUBLE DEFAULT 0,
  `location` VARCHAR(100) DEFAULT '',
  `locked` VARCHAR(100) DEFAULT '',
  `maxStock` DOUBLE DEFAULT 0,
  `minOrder` DOUBLE DEFAULT 0,
  `minStock` DOUBLE DEFAULT 0,
  `OnHand` DOUBLE DEFAULT 0,
  `OnOrder` DOUBLE DEFAULT 0,
  `reOrderQty` DOUBLE DEFAULT 0,
  `trackDate` DATE NULL,
  `wasCounted` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`ItemCode`, `WhsCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `invoice` (
  `docentry` INT NOT NULL DEFAULT 0,
  `docnum` INT DEFAULT 0,
  `aftTaxAmount` DOUBLE DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` CHAR(1) DEFAULT '',
  `bfrTaxAmount` DOUBLE DEFAULT 0,
  `billToCode` VARCHAR(100) DEFAULT '',
  `clctrCode` VARCHAR(100) DEFAULT '',
  `comments` VARCHAR(255) DEFAULT '',
  `custmrcode` VARCHAR(100) DEFAULT '',
  `discAmount` DOUBLE DEFAULT 0,
  `discSumP1` DOUBLE DEFAULT 0,
  `discSumP2` DOUBLE DEFAULT 0,
  `discSumP3` DOUBLE DEFAULT 0,
  `docdate` DATE NULL,
  `DocDueDate` DATE NULL,
  `docstatus` CHAR(1) DEFAULT '',
  `doctotal` DOUBLE DEFAULT 0,
  `npwpDate` DATE NULL,
  `npwpNo` VARCHAR(100) DEFAULT '',
  `objType` INT DEFAULT 0,
  `paidtodate` DOUBLE DEFAULT 0,
  `payment` DOUBLE DEFAULT 0,
  `pkpSts` VARCHAR(100) DEFAULT '',
  `priceCode` VARCHAR(100) DEFAULT '',
  `printed` VARCHAR(100) DEFAULT '',
  `receiptNo` VARCHAR(100) DEFAULT '',
  `ref1` VARCHAR(100) DEFAULT '',
  `ref2` VARCHAR(100) DEFAULT '',
  `saldoakhir` INT DEFAULT 0,
  `shipToCode` VARCHAR(100) DEFAULT '',
  `SlPrsnCode` VARCHAR(100) DEFAULT '',
  `taxAmount` DOUBLE DEFAULT 0,
  `taxPercent` DOUBLE DEFAULT 0,
  `taxReport` DOUBLE DEFAULT 0,
  `TermCode` VARCHAR(100) DEFAULT '',
  `totalAmount` DOUBLE DEFAULT 0,
  `whsCode` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`docentry`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `invoicedetail1` (
  `docentry` INT DEFAULT 0,
  `LineNum` INT DEFAULT 0,
  `BackupSts` CHAR(1) DEFAULT '',
  `baseDocNum` INT DEFAULT 0,
  `baseentry` INT DEFAULT 0,
  `baseline` INT DEFAULT 0,
  `baseOpnQty` DOUBLE DEFAULT 0,
  `baseQty` DOUBLE DEFAULT 0,
  `baseRef` VARCHAR(100) DEFAULT '',
  `baseType` INT DEFAULT 0,
  `cost` DOUBLE DEFAULT 0,
  `discPrcnt1` DOUBLE DEFAULT 0,
  `discPrcnt2` DOUBLE DEFAULT 0,
  `discPrcnt3` DOUBLE DEFAULT 0,
  `isItemBns` VARCHAR(100) DEFAULT '',
  `itemcode` VARCHAR(100) DEFAULT '',
  `LineStatus` CHAR(1) DEFAULT '',
  `lineTotal` DOUBLE DEFAULT 0,
  `objType` INT DEFAULT 0,
  `OpenQty` DOUBLE DEFAULT 0,
  `pickQty` DOUBLE DEFAULT 0,
  `price` DOUBLE DEFAULT 0,
  `priceCode` VARCHAR(100) DEFAULT '',
  `quantity` DOUBLE DEFAULT 0,
  `visOrder` INT DEFAULT 0,
  `whsCode` VARCHAR(100) DEFAULT '',
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `item` (
  `itemcode` VARCHAR(100) NOT NULL DEFAULT '',
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` CHAR(1) DEFAULT '',
  `classCode` VARCHAR(100) DEFAULT '',
  `codeBars` VARCHAR(100) DEFAULT '',
  `Consig` INT DEFAULT 0,
  `dscription` VARCHAR(255) DEFAULT '',
  `height` DOUBLE DEFAULT 0,
  `height1` DOUBLE DEFAULT 0,
  `IsCommited` INT DEFAULT 0,
  `length` DOUBLE DEFAULT 0,
  `length1` DOUBLE DEFAULT 0,
  `locked` VARCHAR(100) DEFAULT '',
  `lstPurDate` DATE NULL,
  `lstSalDate` DATE NULL,
  `mnfctrCode` VARCHAR(100) DEFAULT '',
  `objType` INT DEFAULT 0,
  `purchItem` VARCHAR(100) DEFAULT '',
  `regDate` DATE NULL,
  `returnItem` VARCHAR(100) DEFAULT '',
  `salesItem` VARCHAR(100) DEFAULT '',
  `Uom1` DOUBLE DEFAULT 0,
  `uom2` DOUBLE DEFAULT 0,
  `Uom3` DOUBLE DEFAULT 0,
  `uom4` DOUBLE DEFAULT 0,
  `weight1` DOUBLE DEFAULT 0,
  `weight2` DOUBLE DEFAULT 0,
  `width` DOUBLE DEFAULT 0,
  `width1` DOUBLE DEFAULT 0,
  PRIMARY KEY (`itemcode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `item_print` (
  `auditdate` DATETIME NULL,
  `audituser` VARCHAR(100) DEFAULT '',
  `itemcode` VARCHAR(100) DEFAULT ''
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `itemdiscount` (
  `itemCode` VARCHAR(100) DEFAULT '',
  `disccode` VARCHAR(100) DEFAULT '',
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` VARCHAR(100) DEFAULT '',
  `discount` DOUBLE DEFAULT 0,
  KEY (`itemCode`, `disccode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `itemoptdetail1` (
  `ownercode` VARCHAR(100) DEFAULT '',
  `optionalcode` VARCHAR(100) DEFAULT '',
  `objType` INT DEFAULT 0,
  `optdtlcode` VARCHAR(100) DEFAULT '',
  KEY (`ownercode`, `optionalcode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `itemoptdisc` (
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `discCode` VARCHAR(100) DEFAULT '',
  `discount` DOUBLE DEFAULT 0,
  `objType` INT DEFAULT 0,
  `optDtlCode` VARCHAR(100) DEFAULT '',
  `optionalCode` VARCHAR(100) DEFAULT ''
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `itemoptionalinfo` (
  `optionalCode` VARCHAR(100) DEFAULT '',
  `optDtlCode` VARCHAR(100) DEFAULT '',
  `dscription` VARCHAR(255) DEFAULT '',
  `objType` INT DEFAULT 0,
  `priority` INT DEFAULT 0,
  KEY (`optionalCode`, `optDtlCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `itemoptsett` (
  `optionalCode` VARCHAR(100) NOT NULL DEFAULT '',
  `dscription` VARCHAR(255) DEFAULT '',
  PRIMARY KEY (`optionalCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `itemprice` (
  `itemCode` VARCHAR(100) DEFAULT '',
  `pricecode` VARCHAR(100) DEFAULT '',
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` VARCHAR(100) DEFAULT '',
  `currentPrice` VARCHAR(100) DEFAULT '',
  `endDate` DATE NULL,
  `price` DOUBLE DEFAULT 0,
  `startDate` DATE NULL,
  KEY (`itemCode`, `pricecode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `itempricehistory` (
  `itemcode` VARCHAR(100) DEFAULT '',
  `pricecode` VARCHAR(100) DEFAULT '',
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` VARCHAR(100) DEFAULT '',
  `Mop` INT DEFAULT 0,
  `price` DOUBLE DEFAULT 0,
  `Yop` INT DEFAULT 0,
  KEY (`itemcode`, `pricecode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `itemstockbalance` (
  `yop` INT DEFAULT 0,
  `mop` INT DEFAULT 0,
  `whsCode` VARCHAR(100) DEFAULT '',
  `itemcode` VARCHAR(100) DEFAULT '',
  `auditDate` VARCHAR(100) DEFAULT '',
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` CHAR(1) DEFAULT '',
  `objType` INT DEFAULT 0,
  `onhand` DOUBLE DEFAULT 0,
  KEY (`yop`, `mop`, `whsCode`, `itemcode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `itemsupplier` (
  `itemcode` VARCHAR(100) DEFAULT '',
  `suppcode` VARCHAR(100) DEFAULT '',
  `active` CHAR(1) DEFAULT '',
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` VARCHAR(100) DEFAULT '',
  `priority` INT DEFAULT 0,
  KEY (`itemcode`, `suppcode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `manufacturing` (
  `mnfctrCode` VARCHAR(100) NOT NULL DEFAULT '',
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` CHAR(1) DEFAULT '',
  `dscription` VARCHAR(255) DEFAULT '',
  `objTYpe` INT DEFAULT 0,
  PRIMARY KEY (`mnfctrCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `npwp` (
  `ownercode` VARCHAR(100) DEFAULT '',
  `addrCode` VARCHAR(100) DEFAULT '',
  `npwpDate` DATE NULL,
  `npwpName` VARCHAR(255) DEFAULT '',
  `npwpNumber` VARCHAR(100) DEFAULT '',
  `objType` INT DEFAULT 0,
  `optionalCode` VARCHAR(100) DEFAULT '',
  KEY (`ownercode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `npwpoptional` (
  `optionalCode` VARCHAR(100) NOT NULL DEFAULT '',
  `dscription` VARCHAR(255) DEFAULT '',
  PRIMARY KEY (`optionalCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `order` (
  `docentry` INT NOT NULL DEFAULT 0,
  `docnum` INT DEFAULT 0,
  `aftTaxAmount` DOUBLE DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `BackupSts` CHAR(1) DEFAULT '',
  `bfrTaxAmount` DOUBLE DEFAULT 0,
  `billToCode` VARCHAR(100) DEFAULT '',
  `ClctrCode` VARCHAR(100) DEFAULT '',
  `comments` VARCHAR(255) DEFAULT '',
  `custmrcode` VARCHAR(100) DEFAULT '',
  `discAmount` DOUBLE DEFAULT 0,
  `discSumP1` DOUBLE DEFAULT 0,
  `discSumP2` DOUBLE DEFAULT 0,
  `discSumP3` DOUBLE DEFAULT 0,
  `DocDate` DATE NULL,
  `DocDueDate` DATE NULL,
  `docstatus` CHAR(1) DEFAULT '',
  `expsts` CHAR(1) DEFAULT '',
  `npwpDate` DATE NULL,
  `npwpNo` VARCHAR(100) DEFAULT '',
  `ObjType` INT DEFAULT 0,
  `PaidToDate` DOUBLE DEFAULT 0,
  `payment` DOUBLE DEFAULT 0,
  `pkpSts` VARCHAR(100) DEFAULT '',
  `pricecode` VARCHAR(100) DEFAULT '',
  `printed` CHAR(1) DEFAULT '',
  `receiptNo` VARCHAR(100) DEFAULT '',
  `ref1` VARCHAR(100) DEFAULT '',
  `ref2` VARCHAR(100) DEFAULT '',
  `shiptocode` VARCHAR(100) DEFAULT '',
  `slprsncode` VARCHAR(100) DEFAULT '',
  `taxAmount` DOUBLE DEFAULT 0,
  `taxPercent` DOUBLE DEFAULT 0,
  `taxReport` DOUBLE DEFAULT 0,
  `TermCode` VARCHAR(100) DEFAULT '',
  `tolsts` VARCHAR(100) DEFAULT '',
  `totalAmount` DOUBLE DEFAULT 0,
  `whsCode` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`docentry`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `ordercode` (
  `orderCode` VARCHAR(100) NOT NULL DEFAULT '',
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` CHAR(1) DEFAULT '',
  `dscription` VARCHAR(255) DEFAULT '',
  `objType` INT DEFAULT 0,
  PRIMARY KEY (`orderCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `orderdetail1` (
  `docentry` INT DEFAULT 0,
  `LineNum` INT DEFAULT 0,
  `BackupSts` CHAR(1) DEFAULT '',
  `baseDocNum` INT DEFAULT 0,
  `baseEntry` INT DEFAULT 0,
  `BaseInrQty` DOUBLE DEFAULT 0,
  `baseLine` INT DEFAULT 0,
  `baseOpnQty` DOUBLE DEFAULT 0,
  `BasePcsQty` DOUBLE DEFAULT 0,
  `baseQty` DOUBLE DEFAULT 0,
  `baseRef` VARCHAR(100) DEFAULT '',
  `BaseTtlPcsQty` DOUBLE DEFAULT 0,
  `basetype` INT DEFAULT 0,
  `bpitem` VARCHAR(100) DEFAULT '',
  `cost` DOUBLE DEFAULT 0,
  `DiscPrcnt1` DOUBLE DEFAULT 0,
  `DiscPrcnt2` DOUBLE DEFAULT 0,
  `DiscPrcnt3` DOUBLE DEFAULT 0,
  `frwhscode` VARCHAR(100) DEFAULT '',
  `InrQty` DOUBLE DEFAULT 0,
  `isItemBns` VARCHAR(100) DEFAULT '',
  `itemcode` VARCHAR(100) DEFAULT '',
  `LineStatus` CHAR(1) DEFAULT '',
  `lineTotal` DOUBLE DEFAULT 0,
  `objType` INT DEFAULT 0,
  `OpenQty` DOUBLE DEFAULT 0,
  `OpenSum` DOUBLE DEFAULT 0,
  `PcsQty` DOUBLE DEFAULT 0,
  `pickQty` DOUBLE DEFAULT 0,
  `price` DOUBLE DEFAULT 0,
  `priceCode` VARCHAR(100) DEFAULT '',
  `Quantity` DOUBLE DEFAULT 0,
  `RackNo` VARCHAR(100) DEFAULT '',
  `TowhsCode` VARCHAR(100) DEFAULT '',
  `TtlPcsQty` DOUBLE DEFAULT 0,
  `visOrder` INT DEFAULT 0,
  `whscode` VARCHAR(100) DEFAULT '',
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `outlettype` (
  `outletType` VARCHAR(100) NOT NULL DEFAULT '',
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` CHAR(1) DEFAULT '',
  `dscription` VARCHAR(255) DEFAULT '',
  `objType` INT DEFAULT 0,
  PRIMARY KEY (`outletType`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `paymentterm` (
  `termcode` VARCHAR(100) NOT NULL DEFAULT '',
  `AuditDate` DATETIME NULL,
  `AuditUser` VARCHAR(100) DEFAULT '',
  `BackupSts` CHAR(1) DEFAULT '',
  `CredLimit` DOUBLE DEFAULT 0,
  `dscription` VARCHAR(255) DEFAULT '',
  `DueDay` INT DEFAULT 0,
  `ObjType` INT DEFAULT 0,
  PRIMARY KEY (`termcode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `penetration` (
  `docentry` INT NOT NULL DEFAULT 0,
  `docNum` INT DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupsts` CHAR(1) DEFAULT '',
  `comments` VARCHAR(255) DEFAULT '',
  `docDate` DATE NULL,
  `reference` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`docentry`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `penetrationdetail1` (
  `docentry` INT DEFAULT 0,
  `linenum` INT DEFAULT 0,
  `backupSts` VARCHAR(100) DEFAULT '',
  `comments` VARCHAR(255) DEFAULT '',
  `itemCode` VARCHAR(100) DEFAULT '',
  `toAnalyze` VARCHAR(100) DEFAULT '',
  `visOrder` INT DEFAULT 0,
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `phone` (
  `ownerCode` VARCHAR(100) DEFAULT '',
  `addrCode` VARCHAR(100) DEFAULT '',
  `addrTypeCode` VARCHAR(100) DEFAULT '',
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backSts` CHAR(1) DEFAULT '',
  `objType` INT DEFAULT 0,
  `phone` VARCHAR(100) DEFAULT '',
  `phoneTypeCode` VARCHAR(100) DEFAULT '',
  KEY (`ownerCode`, `addrCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `phonetype` (
  `phonetypeCode` VARCHAR(100) NOT NULL DEFAULT '',
  `dscription` VARCHAR(255) DEFAULT '',
  PRIMARY KEY (`phonetypeCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `preference` (
  `address` VARCHAR(255) DEFAULT '',
  `backupSts` CHAR(1) DEFAULT '',
  `cmpnyid` VARCHAR(100) DEFAULT '',
  `cmpnyName` VARCHAR(255) DEFAULT '',
  `ConsignDocNum` INT DEFAULT 0,
  `CrmmDocNum` INT DEFAULT 0,
  `custmrcode` VARCHAR(100) DEFAULT '',
  `CustmrName` VARCHAR(255) DEFAULT '',
  `discsettnum` INT DEFAULT 0,
  `dlvrDocNum` INT DEFAULT 0,
  `gIssDocNum` INT DEFAULT 0,
  `gRcvDocNum` INT DEFAULT 0,
  `HaveDepo` CHAR(1) DEFAULT 'N',
  `InvDocNum` INT DEFAULT 0,
  `optionalCodeBrand` VARCHAR(100) DEFAULT '',
  `ordrDocnum` INT DEFAULT 0,
  `penetDocNum` INT DEFAULT 0,
  `PKPDate` DATE NULL,
  `poDocNUm` INT DEFAULT 0,
  `Poscustmrcode` VARCHAR(100) DEFAULT '',
  `pRcvDocNum` INT DEFAULT 0,
  `pRtrDocNum` INT DEFAULT 0,
  `rtrnDocNum` INT DEFAULT 0,
  `Seri1` VARCHAR(100) DEFAULT '',
  `sr_optionalcode` VARCHAR(100) DEFAULT '',
  `trinDocnum` INT DEFAULT 0,
  `trnfDocNum` INT DEFAULT 0,
  `Useracking` CHAR(1) DEFAULT 'N',
  `TaxDt1Month` CHAR(1) DEFAULT 'N'
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `preferencedetail1` (
  `modul` VARCHAR(100) NOT NULL DEFAULT '',
  `custmrcode` VARCHAR(100) DEFAULT '',
  `docnum` INT DEFAULT 0,
  `lastaccess` DATETIME NULL,
  `status` INT DEFAULT 0,
  PRIMARY KEY (`modul`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `price` (
  `priceCode` VARCHAR(100) NOT NULL DEFAULT '',
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` CHAR(1) DEFAULT '',
  `dscription` VARCHAR(255) DEFAULT '',
  `factor` DOUBLE DEFAULT 0,
  `objType` INT DEFAULT 0,
  PRIMARY KEY (`priceCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `purchaseorder` (
  `docentry` INT NOT NULL DEFAULT 0,
  `docnum` INT DEFAULT 0,
  `aftTaxAmount` DOUBLE DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` VARCHAR(100) DEFAULT '',
  `bfrTaxAmount` DOUBLE DEFAULT 0,
  `billtocode` VARCHAR(100) DEFAULT '',
  `ClctrCode` VARCHAR(100) DEFAULT '',
  `comments` VARCHAR(255) DEFAULT '',
  `custmrcode` VARCHAR(100) DEFAULT '',
  `CustmrName` VARCHAR(255) DEFAULT '',
  `discAmount` DOUBLE DEFAULT 0,
  `discSumP1` DOUBLE DEFAULT 0,
  `discSumP2` DOUBLE DEFAULT 0,
  `discSumP3` DOUBLE DEFAULT 0,
  `Docdate` DATE NULL,
  `DocDueDate` DATE NULL,
  `docstatus` CHAR(1) DEFAULT '',
  `expsts` CHAR(1) DEFAULT 'N',
  `npwpDate` DATE NULL,
  `npwpNo` VARCHAR(100) DEFAULT '',
  `ObjType` INT DEFAULT 0,
  `paidToDate` DOUBLE DEFAULT 0,
  `payment` DOUBLE DEFAULT 0,
  `pkpSts` VARCHAR(100) DEFAULT '',
  `pricecode` VARCHAR(100) DEFAULT '',
  `printed` VARCHAR(100) DEFAULT '',
  `receiptNo` VARCHAR(100) DEFAULT '',
  `Ref1` VARCHAR(100) DEFAULT '',
  `Ref2` VARCHAR(100) DEFAULT '',
  `shiptocode` VARCHAR(100) DEFAULT '000',
  `slprsncode` VARCHAR(100) DEFAULT '',
  `taxAmount` DOUBLE DEFAULT 0,
  `TaxPercent` DOUBLE DEFAULT 0,
  `taxReport` DOUBLE DEFAULT 0,
  `TermCode` VARCHAR(100) DEFAULT '',
  `tolsts` CHAR(1) DEFAULT '',
  `totalAmount` DOUBLE DEFAULT 0,
  `whsCode` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`docentry`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `purchaseorderdetail1` (
  `docentry` INT DEFAULT 0,
  `LineNum` INT DEFAULT 0,
  `BackupSts` CHAR(1) DEFAULT '',
  `baseDocNum` INT DEFAULT 0,
  `baseentry` INT DEFAULT 0,
  `BaseLine` INT DEFAULT 0,
  `baseOpnQty` DOUBLE DEFAULT 0,
  `baseQty` DOUBLE DEFAULT 0,
  `baseRef` VARCHAR(100) DEFAULT '',
  `baseType` INT DEFAULT 0,
  `cost` DOUBLE DEFAULT 0,
  `CustmrName` VARCHAR(255) DEFAULT '',
  `discPrcnt1` DOUBLE DEFAULT 0,
  `discPrcnt2` DOUBLE DEFAULT 0,
  `discPrcnt3` DOUBLE DEFAULT 0,
  `docstatus` CHAR(1) DEFAULT '',
  `frwhscode` VARCHAR(100) DEFAULT '',
  `isItemBns` VARCHAR(100) DEFAULT '',
  `itemcode` VARCHAR(100) DEFAULT '',
  `linestatus` CHAR(1) DEFAULT '',
  `lineTotal` DOUBLE DEFAULT 0,
  `objType` INT DEFAULT 0,
  `OpenQty` DOUBLE DEFAULT 0,
  `OpenSum` DOUBLE DEFAULT 0,
  `pickQty` DOUBLE DEFAULT 0,
  `price` DOUBLE DEFAULT 0,
  `priceCode` VARCHAR(100) DEFAULT '',
  `Quantity` DOUBLE DEFAULT 0,
  `TowhsCode` VARCHAR(100) DEFAULT '',
  `visOrder` INT DEFAULT 0,
  `whscode` VARCHAR(100) DEFAULT '',
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `purchasereceive` (
  `docentry` INT NOT NULL DEFAULT 0,
  `DocNum` INT DEFAULT 0,
  `aftTaxAmount` DOUBLE DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` VARCHAR(100) DEFAULT '',
  `bfrTaxAmount` DOUBLE DEFAULT 0,
  `billToCode` VARCHAR(100) DEFAULT '',
  `cfmsts` CHAR(1) DEFAULT '',
  `ClctrCode` VARCHAR(100) DEFAULT '',
  `comments` VARCHAR(255) DEFAULT '',
  `custmrcode` VARCHAR(100) DEFAULT '',
  `discAmount` DOUBLE DEFAULT 0,
  `discSumP1` DOUBLE DEFAULT 0,
  `discSumP2` DOUBLE DEFAULT 0,
  `discSumP3` DOUBLE DEFAULT 0,
  `DocDate` DATE NULL,
  `DocDueDate` DATE NULL,
  `docentryin` INT DEFAULT 0,
  `docnumin` INT DEFAULT 0,
  `docstatus` CHAR(1) DEFAULT '',
  `expsts` CHAR(1) DEFAULT '',
  `npwpDate` DATE NULL,
  `npwpNo` VARCHAR(100) DEFAULT '',
  `objtype` INT DEFAULT 0,
  `paidToDate` DOUBLE DEFAULT 0,
  `payment` DOUBLE DEFAULT 0,
  `pkpSts` VARCHAR(100) DEFAULT '',
  `pricecode` VARCHAR(100) DEFAULT '',
  `printed` VARCHAR(100) DEFAULT '',
  `rackSts` CHAR(1) DEFAULT 'O',
  `receiptNo` VARCHAR(100) DEFAULT '',
  `ref1` VARCHAR(100) DEFAULT '',
  `ref2` VARCHAR(100) DEFAULT '',
  `shiptocode` VARCHAR(100) DEFAULT '',
  `slprsncode` VARCHAR(100) DEFAULT '',
  `taxAmount` DOUBLE DEFAULT 0,
  `taxPercent` DOUBLE DEFAULT 0,
  `taxReport` DOUBLE DEFAULT 0,
  `TermCode` VARCHAR(100) DEFAULT '',
  `tolsts` CHAR(1) DEFAULT '',
  `totalAmount` DOUBLE DEFAULT 0,
  `whsCode` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`docentry`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `purchasereceivedetail1` (
  `docentry` INT DEFAULT 0,
  `LineNum` INT DEFAULT 0,
  `BackupSts` CHAR(1) DEFAULT '',
  `basedocnum` INT DEFAULT 0,
  `baseentry` INT DEFAULT 0,
  `baseLine` INT DEFAULT 0,
  `baseOpnQty` DOUBLE DEFAULT 0,
  `baseQty` DOUBLE DEFAULT 0,
  `baseRef` VARCHAR(100) DEFAULT '',
  `basetype` INT DEFAULT 0,
  `cost` DOUBLE DEFAULT 0,
  `discPrcnt1` DOUBLE DEFAULT 0,
  `discPrcnt2` DOUBLE DEFAULT 0,
  `discPrcnt3` DOUBLE DEFAULT 0,
  `frwhscode` VARCHAR(100) DEFAULT '',
  `isItemBns` VARCHAR(100) DEFAULT '',
  `itemcode` VARCHAR(100) DEFAULT '',
  `linestatus` CHAR(1) DEFAULT '',
  `lineTotal` DOUBLE DEFAULT 0,
  `objType` INT DEFAULT 0,
  `OpenQty` DOUBLE DEFAULT 0,
  `pickQty` DOUBLE DEFAULT 0,
  `price` DOUBLE DEFAULT 0,
  `priceCode` VARCHAR(100) DEFAULT '',
  `Quantity` DOUBLE DEFAULT 0,
  `racklinests` CHAR(1) DEFAULT 'O',
  `rackopnqty` DOUBLE DEFAULT 0,
  `TowhsCode` VARCHAR(100) DEFAULT '',
  `visOrder` INT DEFAULT 0,
  `whscode` VARCHAR(100) DEFAULT '',
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `purchasereturn` (
  `docentry` INT NOT NULL DEFAULT 0,
  `docnum` INT DEFAULT 0,
  `aftTaxAmount` DOUBLE DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` VARCHAR(100) DEFAULT '',
  `bfrTaxAmount` DOUBLE DEFAULT 0,
  `billToCode` VARCHAR(100) DEFAULT '',
  `cfmsts` CHAR(1) DEFAULT '',
  `clctrCode` VARCHAR(100) DEFAULT '',
  `comments` VARCHAR(255) DEFAULT '',
  `custmrcode` VARCHAR(100) DEFAULT '',
  `discAmount` DOUBLE DEFAULT 0,
  `discSumP1` DOUBLE DEFAULT 0,
  `discSumP2` DOUBLE DEFAULT 0,
  `discSumP3` DOUBLE DEFAULT 0,
  `DocDate` DATE NULL,
  `DocDueDate` DATE NULL,
  `docentryout` INT DEFAULT 0,
  `docnumout` INT DEFAULT 0,
  `docstatus` CHAR(1) DEFAULT '',
  `expsts` CHAR(1) DEFAULT '',
  `npwpDate` DATE NULL,
  `npwpNo` VARCHAR(100) DEFAULT '',
  `ObjType` INT DEFAULT 0,
  `paidToDate` DOUBLE DEFAULT 0,
  `payment` DOUBLE DEFAULT 0,
  `pkpSts` VARCHAR(100) DEFAULT '',
  `pricecode` VARCHAR(100) DEFAULT '',
  `printed` VARCHAR(100) DEFAULT '',
  `rackSts` CHAR(1) DEFAULT 'O',
  `receiptNo` VARCHAR(100) DEFAULT '',
  `ref1` VARCHAR(100) DEFAULT '',
  `ref2` VARCHAR(100) DEFAULT '',
  `shiptocode` VARCHAR(100) DEFAULT '',
  `slPrsnCode` VARCHAR(100) DEFAULT '',
  `taxAmount` DOUBLE DEFAULT 0,
  `taxPercent` DOUBLE DEFAULT 0,
  `taxReport` DOUBLE DEFAULT 0,
  `TermCode` VARCHAR(100) DEFAULT '',
  `tolsts` CHAR(1) DEFAULT '',
  `totalAmount` DOUBLE DEFAULT 0,
  `whsCode` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`docentry`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `purchasereturndetail1` (
  `docentry` INT DEFAULT 0,
  `LineNum` INT DEFAULT 0,
  `BackupSts` CHAR(1) DEFAULT '',
  `baseDocNum` INT DEFAULT 0,
  `baseEntry` INT DEFAULT 0,
  `baseLine` INT DEFAULT 0,
  `baseOpnQty` DOUBLE DEFAULT 0,
  `baseQty` DOUBLE DEFAULT 0,
  `baseRef` VARCHAR(100) DEFAULT '',
  `baseType` INT DEFAULT 0,
  `cost` DOUBLE DEFAULT 0,
  `discPrcnt1` DOUBLE DEFAULT 0,
  `discPrcnt2` DOUBLE DEFAULT 0,
  `discPrcnt3` DOUBLE DEFAULT 0,
  `frwhscode` VARCHAR(100) DEFAULT '',
  `isItemBns` VARCHAR(100) DEFAULT '',
  `itemcode` VARCHAR(100) DEFAULT '',
  `linestatus` CHAR(1) DEFAULT '',
  `lineTotal` DOUBLE DEFAULT 0,
  `objType` INT DEFAULT 0,
  `OpenQty` DOUBLE DEFAULT 0,
  `OpenSum` DOUBLE DEFAULT 0,
  `pickQty` DOUBLE DEFAULT 0,
  `price` DOUBLE DEFAULT 0,
  `priceCode` VARCHAR(100) DEFAULT '',
  `Quantity` DOUBLE DEFAULT 0,
  `racklinests` CHAR(1) DEFAULT 'O',
  `rackopnqty` DOUBLE DEFAULT 0,
  `TowhsCode` VARCHAR(100) DEFAULT '',
  `visOrder` INT DEFAULT 0,
  `whscode` VARCHAR(100) DEFAULT '',
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `recalculatstock_log` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `audituser` VARCHAR(100) DEFAULT '',
  `last_process` DATETIME NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `receiptdetail1` (
  `checkdate` DATE NULL,
  `checknum` VARCHAR(100) DEFAULT '',
  `docentry` INT DEFAULT 0,
  `docnum` INT DEFAULT 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `receiptdetail2` (
  `checkdate` DATE NULL,
  `checknum` VARCHAR(100) DEFAULT '',
  `docentry` INT DEFAULT 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `return` (
  `docentry` INT NOT NULL DEFAULT 0,
  `docnum` INT DEFAULT 0,
  `aftTaxAmount` DOUBLE DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `BackupSts` CHAR(1) DEFAULT '',
  `bfrTaxAmount` DOUBLE DEFAULT 0,
  `billToCode` VARCHAR(100) DEFAULT '',
  `cfmsts` CHAR(1) DEFAULT '',
  `clctrCode` VARCHAR(100) DEFAULT '',
  `comments` VARCHAR(255) DEFAULT '',
  `custmrcode` VARCHAR(100) DEFAULT '',
  `discAmount` DOUBLE DEFAULT 0,
  `discSumP1` DOUBLE DEFAULT 0,
  `discSumP2` DOUBLE DEFAULT 0,
  `discSumP3` DOUBLE DEFAULT 0,
  `docdate` DATE NULL,
  `docDueDate` DATE NULL,
  `docentryin` INT DEFAULT 0,
  `docnumin` INT DEFAULT 0,
  `docstatus` CHAR(1) DEFAULT '',
  `npwpDate` DATE NULL,
  `npwpNo` VARCHAR(100) DEFAULT '',
  `objType` INT DEFAULT 0,
  `PaidToDate` DOUBLE DEFAULT 0,
  `pkpSts` VARCHAR(100) DEFAULT '',
  `pricecode` VARCHAR(100) DEFAULT '',
  `printed` VARCHAR(100) DEFAULT '',
  `rackSts` CHAR(1) DEFAULT 'O',
  `receiptNo` VARCHAR(100) DEFAULT '',
  `ref1` VARCHAR(100) DEFAULT '',
  `ref2` VARCHAR(100) DEFAULT '',
  `shipToCode` VARCHAR(100) DEFAULT '',
  `slprsncode` VARCHAR(100) DEFAULT '',
  `taxAmount` DOUBLE DEFAULT 0,
  `taxpercent` DOUBLE DEFAULT 0,
  `taxReport` DOUBLE DEFAULT 0,
  `termCode` VARCHAR(100) DEFAULT '',
  `totalAmount` DOUBLE DEFAULT 0,
  `whsCode` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`docentry`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `returncode` (
  `returnCode` VARCHAR(100) NOT NULL DEFAULT '',
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` CHAR(1) DEFAULT '',
  `dscription` VARCHAR(255) DEFAULT '',
  `objType` INT DEFAULT 0,
  PRIMARY KEY (`returnCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `returndetail1` (
  `docentry` INT DEFAULT 0,
  `LineNum` INT DEFAULT 0,
  `BackupSts` CHAR(1) DEFAULT '',
  `baseDocNum` INT DEFAULT 0,
  `baseEntry` INT DEFAULT 0,
  `baseLine` INT DEFAULT 0,
  `baseOpnQty` DOUBLE DEFAULT 0,
  `baseQty` DOUBLE DEFAULT 0,
  `baseRef` VARCHAR(100) DEFAULT '',
  `baseType` INT DEFAULT 0,
  `cost` DOUBLE DEFAULT 0,
  `discPrcnt1` DOUBLE DEFAULT 0,
  `discPrcnt2` DOUBLE DEFAULT 0,
  `discPrcnt3` DOUBLE DEFAULT 0,
  `frwhscode` VARCHAR(100) DEFAULT '',
  `isItemBns` VARCHAR(100) DEFAULT '',
  `itemcode` VARCHAR(100) DEFAULT '',
  `LineStatus` CHAR(1) DEFAULT '',
  `lineTotal` DOUBLE DEFAULT 0,
  `objType` INT DEFAULT 0,
  `OpenQty` DOUBLE DEFAULT 0,
  `OpenSum` DOUBLE DEFAULT 0,
  `pickQty` DOUBLE DEFAULT 0,
  `price` DOUBLE DEFAULT 0,
  `priceCode` VARCHAR(100) DEFAULT '',
  `quantity` DOUBLE DEFAULT 0,
  `racklinests` CHAR(1) DEFAULT 'O',
  `rackopnqty` DOUBLE DEFAULT 0,
  `TowhsCode` VARCHAR(100) DEFAULT '',
  `visOrder` INT DEFAULT 0,
  `whsCode` VARCHAR(100) DEFAULT '',
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `salesman` (
  `slPrsnCode` VARCHAR(100) NOT NULL DEFAULT '',
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` CHAR(1) DEFAULT '',
  `objTYpe` INT DEFAULT 0,
  `slAmount` DOUBLE DEFAULT 0,
  `slPrsnName` VARCHAR(255) DEFAULT '',
  PRIMARY KEY (`slPrsnCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `serifaktur` (
  `NoSeri` VARCHAR(100) DEFAULT '',
  `DocNum` VARCHAR(100) DEFAULT '',
  `DocDate` DATE NULL,
  `CustmrCode` VARCHAR(100) DEFAULT '',
  `CustName` VARCHAR(255) DEFAULT '',
  `NpwpNumber` VARCHAR(100) DEFAULT '',
  `KodeSeri` VARCHAR(100) DEFAULT '',
  `KodeSts` VARCHAR(100) DEFAULT '',
  `BackupSts` CHAR(1) DEFAULT ''
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sistemlog` (
  `AuditUser` VARCHAR(100) DEFAULT '',
  `Keterangan` VARCHAR(255) DEFAULT '',
  `Modul` VARCHAR(100) DEFAULT '',
  `RecordID` VARCHAR(100) DEFAULT '',
  `RecordValue` VARCHAR(100) DEFAULT '',
  `Tanggal` DATE NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `smsorderh` (
  `backupsts` CHAR(1) DEFAULT '',
  `noorder` INT DEFAULT 0,
  `status` CHAR(1) DEFAULT ''
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sqlcommandlogs` (
  `cmdid` INT DEFAULT 0,
  `auditdate` DATETIME NULL,
  `audituser` VARCHAR(100) DEFAULT '',
  `cmdsql` TEXT,
  `cmdsyncsts` CHAR(1) DEFAULT '',
  KEY (`cmdid`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_area` (
  `SR_AreaCode` VARCHAR(100) NOT NULL DEFAULT '',
  `auditdate` DATETIME NULL,
  `audituser` VARCHAR(100) DEFAULT '',
  `Dscription` VARCHAR(255) DEFAULT '',
  PRIMARY KEY (`SR_AreaCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_batchlist` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `Active` CHAR(1) DEFAULT '',
  `AuditDate` DATETIME NULL,
  `AuditUser` VARCHAR(100) DEFAULT '',
  `BatchNo` VARCHAR(100) DEFAULT '',
  `Dscription` VARCHAR(255) DEFAULT '',
  `ExpireDate` DATE NULL,
  `InnerCount` INT DEFAULT 0,
  `ItemCode` VARCHAR(100) DEFAULT '',
  `Pieces` INT DEFAULT 0,
  `PiecesAmt` DOUBLE DEFAULT 0,
  `rackno` VARCHAR(100) DEFAULT '',
  `whscode` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`id`),
  KEY (`ItemCode`, `BatchNo`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_bufferintransactionsettingtabel` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `MBDB` VARCHAR(100) DEFAULT '',
  `MBINTCID` VARCHAR(100) DEFAULT '',
  `MBIP` VARCHAR(100) DEFAULT '',
  `MBORDCID` VARCHAR(100) DEFAULT '',
  `MBWHSCODEBUFFER` VARCHAR(100) DEFAULT '',
  `SAIDB` VARCHAR(100) DEFAULT '',
  `SAIIP` VARCHAR(100) DEFAULT '',
  `SAIPOCID` VARCHAR(100) DEFAULT '',
  `WMSMBPICKVT` VARCHAR(100) DEFAULT '',
  `WMSMBPUTVT` VARCHAR(100) DEFAULT '',
  `WMSWHSCODETO` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_buffermbintransactionprocesslog` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `auditdate` DATETIME NULL,
  `audituser` VARCHAR(100) DEFAULT '',
  `MBDLVDOCNUM` INT DEFAULT 0,
  `MBINTRANDOCNUM` INT DEFAULT 0,
  `MBORDDOCNUM` INT DEFAULT 0,
  `SAIPODOCNUM` INT DEFAULT 0,
  `SAIPRECDOCNUM` INT DEFAULT 0,
  `WMSDLVDOCNUM` INT DEFAULT 0,
  `WMSMBINTRANDOCNUM` INT DEFAULT 0,
  `WMSMBPICKDOCNUM` INT DEFAULT 0,
  `WMSMBPUTDOCNUM` INT DEFAULT 0,
  `WMSMBPUTVTDOCNUM` INT DEFAULT 0,
  `WMSORDDOCNUM` INT DEFAULT 0,
  `WMSSAIINTRANDOCNUM` INT DEFAULT 0,
  `wmssaipickno` INT DEFAULT 0,
  `WMSSAIPUTDOCNUM` INT DEFAULT 0,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_bufferreturnlogtabel` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `auditdate` DATETIME NULL,
  `audituser` VARCHAR(100) DEFAULT '',
  `MBDLVNO` INT DEFAULT 0,
  `MBINTNO` INT DEFAULT 0,
  `MBORDNO` INT DEFAULT 0,
  `SAIPRETNO` INT DEFAULT 0,
  `WMSDLVNO` INT DEFAULT 0,
  `WMSMBINTNO` INT DEFAULT 0,
  `WMSMBPICKNO` INT DEFAULT 0,
  `WMSORDNO` INT DEFAULT 0,
  `WMSPUTNO` INT DEFAULT 0,
  `WMSSAIOUTNO` INT DEFAULT 0,
  `WMSSAIPICKNO` INT DEFAULT 0,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_bufferreturnsettingtabel` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `MBDB` VARCHAR(100) DEFAULT '',
  `MBINTCID` VARCHAR(100) DEFAULT '',
  `MBIP` VARCHAR(100) DEFAULT '',
  `SAIDB` VARCHAR(100) DEFAULT '',
  `SAIIP` VARCHAR(100) DEFAULT '',
  `SAIPORETCID` VARCHAR(100) DEFAULT '',
  `WMSMBINTCID` VARCHAR(100) DEFAULT '',
  `WMSMBPICKVT` VARCHAR(100) DEFAULT '',
  `WMSMBPUTVT` VARCHAR(100) DEFAULT '',
  `WMSSAIOUTCID` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_category` (
  `docentry` INT NOT NULL DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `catgrycode` VARCHAR(100) DEFAULT '',
  `Dscription` VARCHAR(255) DEFAULT '',
  `pathno` INT DEFAULT 0,
  `priority` INT DEFAULT 0,
  PRIMARY KEY (`docentry`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_categorydetail` (
  `docentry` INT DEFAULT 0,
  `linenum` INT DEFAULT 0,
  `allowgroup` VARCHAR(100) DEFAULT '',
  `AuditDate` DATETIME NULL,
  `AuditUser` VARCHAR(100) DEFAULT '',
  `CatgryCode` VARCHAR(100) DEFAULT '',
  `OptDtlCode` VARCHAR(100) DEFAULT '',
  `OptionalCode` VARCHAR(100) DEFAULT '',
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_categorydetail1` (
  `docentry` INT DEFAULT 0,
  `lineNum` INT DEFAULT 0,
  `CatgryCode` VARCHAR(100) DEFAULT '',
  `OptDtlCode` VARCHAR(100) DEFAULT '',
  `OptionalCode` VARCHAR(100) DEFAULT '',
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_counter` (
  `docentry` INT NOT NULL DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `CatgryCode` VARCHAR(100) DEFAULT '',
  `Dscription` VARCHAR(255) DEFAULT '',
  `PathNo` INT DEFAULT 0,
  `Priority` INT DEFAULT 0,
  PRIMARY KEY (`docentry`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_counterdetail` (
  `docentry` INT DEFAULT 0,
  `linenum` INT DEFAULT 0,
  `allowgroup` VARCHAR(100) DEFAULT '',
  `AuditDate` DATETIME NULL,
  `AuditUser` VARCHAR(100) DEFAULT '',
  `CatgryCode` VARCHAR(100) DEFAULT '',
  `OptDtlCode` VARCHAR(100) DEFAULT '',
  `OptionalCode` VARCHAR(100) DEFAULT '',
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_counterdetail1` (
  `docentry` INT DEFAULT 0,
  `lineNum` INT DEFAULT 0,
  `CatgryCode` VARCHAR(100) DEFAULT '',
  `OptDtlCode` VARCHAR(100) DEFAULT '',
  `OptionalCode` VARCHAR(100) DEFAULT '',
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_groupcategory` (
  `docentry` INT NOT NULL DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `Dscription` VARCHAR(255) DEFAULT '',
  `GrpCatgryCode` VARCHAR(100) DEFAULT '',
  `PathNo` INT DEFAULT 0,
  PRIMARY KEY (`docentry`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_groupcategorydetail` (
  `docentry` INT DEFAULT 0,
  `linenum` INT DEFAULT 0,
  `AuditDate` DATETIME NULL,
  `AuditUser` VARCHAR(100) DEFAULT '',
  `catgrycode` VARCHAR(100) DEFAULT '',
  `GrpCatgryCode` VARCHAR(100) DEFAULT '',
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_groupcategorydetail1` (
  `docentry` INT DEFAULT 0,
  `lineNum` INT DEFAULT 0,
  `CatgryCode` VARCHAR(100) DEFAULT '',
  `PathNo` INT DEFAULT 0,
  `Priority` INT DEFAULT 0,
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_itembatchlist` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `Active` CHAR(1) DEFAULT '',
  `AuditDate` DATETIME NULL,
  `AuditUser` VARCHAR(100) DEFAULT '',
  `batchno` VARCHAR(100) DEFAULT '',
  `ExpireDate` DATE NULL,
  `incommit` CHAR(1) DEFAULT '',
  `InnerCount` INT DEFAULT 0,
  `itemcode` VARCHAR(100) DEFAULT '',
  `LastAdjDate` DATE NULL,
  `LastInDate` DATETIME NULL,
  `LastOutDate` DATETIME NULL,
  `onhand` INT DEFAULT 0,
  `Pieces` DOUBLE DEFAULT 0,
  `piecesamt` DOUBLE DEFAULT 0,
  `rackno` VARCHAR(100) DEFAULT '',
  `whscode` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`id`),
  KEY (`whscode`, `rackno`, `itemcode`, `batchno`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_itembatchlistbalance` (
  `yop` INT DEFAULT 0,
  `mop` INT DEFAULT 0,
  `WhsCode` VARCHAR(100) DEFAULT '',
  `RackNo` VARCHAR(100) DEFAULT '',
  `ItemCode` VARCHAR(100) DEFAULT '',
  `AuditDate` DATETIME NULL,
  `AuditUser` VARCHAR(100) DEFAULT '',
  `BatchNo` VARCHAR(100) DEFAULT '',
  `InnerCount` INT DEFAULT 0,
  `palletqty` DOUBLE DEFAULT 0,
  `Pieces` DOUBLE DEFAULT 0,
  `PiecesAmt` DOUBLE DEFAULT 0,
  KEY (`yop`, `mop`, `WhsCode`, `RackNo`, `ItemCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_itemlocate` (
  `whscode` VARCHAR(100) DEFAULT '',
  `rackno` VARCHAR(100) DEFAULT '',
  `itemcode` VARCHAR(100) DEFAULT '',
  `allowpick2` CHAR(1) DEFAULT '',
  `allowput2` CHAR(1) DEFAULT '',
  `AuditDate` DATETIME NULL,
  `AuditUser` VARCHAR(100) DEFAULT '',
  `ctrlpicking2` DOUBLE DEFAULT 0,
  `ctrlputaway2` DOUBLE DEFAULT 0,
  `incommit` CHAR(1) DEFAULT '',
  `InnerCount` DOUBLE DEFAULT 0,
  `InnerMax2` DOUBLE DEFAULT 0,
  `InnerMin2` DOUBLE DEFAULT 0,
  `LastAdjDate` DATETIME NULL,
  `LastInDate` DATETIME NULL,
  `lastoutdate` DATETIME NULL,
  `minctrlpicking2` DOUBLE DEFAULT 0,
  `onhand` DOUBLE DEFAULT 0,
  `Pieces` DOUBLE DEFAULT 0,
  `piecesamt` DOUBLE DEFAULT 0,
  KEY (`whscode`, `rackno`, `itemcode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_locate` (
  `whscode` VARCHAR(100) NOT NULL DEFAULT '',
  `rackno` VARCHAR(100) NOT NULL DEFAULT '',
  `allowgroup` VARCHAR(100) DEFAULT '',
  `allowpick` CHAR(1) DEFAULT '',
  `allowput` CHAR(1) DEFAULT '',
  `AuditDate` DATETIME NULL,
  `AuditUser` VARCHAR(100) DEFAULT '',
  `batchno` VARCHAR(100) DEFAULT '',
  `CatgryCode` VARCHAR(100) DEFAULT '',
  `ctrlpicking` DOUBLE DEFAULT 0,
  `ctrlputaway` DOUBLE DEFAULT 0,
  `Dscription` VARCHAR(255) DEFAULT '',
  `innercount` DOUBLE DEFAULT 0,
  `innermax` DOUBLE DEFAULT 0,
  `InnerMin` DOUBLE DEFAULT 0,
  `letdownby` INT DEFAULT 0,
  `minctrlpicking` DOUBLE DEFAULT 0,
  `multiprod` CHAR(1) DEFAULT '',
  `onhand` INT DEFAULT 0,
  `pathno` INT DEFAULT 0,
  `permanent` CHAR(1) DEFAULT '',
  `putNo` INT DEFAULT 0,
  `racktypecode` VARCHAR(100) DEFAULT '',
  `receivedate` DATE NULL,
  `reOrderQty` DOUBLE DEFAULT 0,
  `SR_AreaCode` VARCHAR(100) DEFAULT '',
  `virtual` CHAR(1) DEFAULT '',
  PRIMARY KEY (`whscode`, `rackno`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_option` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `auto_picking_on_outgoing` VARCHAR(100) DEFAULT '',
  `auto_putaway_on_receive` VARCHAR(100) DEFAULT '',
  `batchnoDefault` VARCHAR(100) DEFAULT '',
  `cmpnyID` VARCHAR(100) DEFAULT '',
  `expireDateDefault` DATE NULL,
  `isCheckBatchNo` VARCHAR(100) DEFAULT '',
  `isConfirmBatchNo` VARCHAR(100) DEFAULT '',
  `isConfirmBatchNoQuestion` VARCHAR(100) DEFAULT '',
  `isLogisticProvider` VARCHAR(100) DEFAULT '',
  `isWhsDC` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_rackbalance` (
  `yop` INT DEFAULT 0,
  `mop` INT DEFAULT 0,
  `whscode` VARCHAR(100) DEFAULT '',
  `rackno` VARCHAR(100) DEFAULT '',
  `itemcode` VARCHAR(100) DEFAULT '',
  `palletqty` DOUBLE DEFAULT 0,
  `innercount` INT DEFAULT 0,
  `pieces` INT DEFAULT 0,
  `PiecesAmt` DOUBLE DEFAULT 0,
  `auditdate` DATETIME NULL,
  `audituser` VARCHAR(100) DEFAULT ''
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_racktype` (
  `SR_racktypeCode` VARCHAR(100) NOT NULL DEFAULT '',
  `auditdate` DATETIME NULL,
  `audituser` VARCHAR(100) DEFAULT '',
  `Dscription` VARCHAR(255) DEFAULT '',
  PRIMARY KEY (`SR_racktypeCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_returnprocesslog` (
  `audituser` VARCHAR(100) DEFAULT '',
  `basedbname` VARCHAR(255) DEFAULT '',
  `baseentry` INT DEFAULT 0,
  `baseip` VARCHAR(100) DEFAULT '',
  `basepwd` VARCHAR(100) DEFAULT '',
  `basetype` INT DEFAULT 0,
  `baseuid` VARCHAR(100) DEFAULT '',
  `docentry` INT DEFAULT 0,
  `objtype` INT DEFAULT 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_soentry` (
  `docentry` INT NOT NULL DEFAULT 0,
  `docnum` INT DEFAULT 0,
  `auditdate` DATETIME NULL,
  `audituser` VARCHAR(100) DEFAULT '',
  `baseEntryProcess` INT DEFAULT 0,
  `closingDate` DATE NULL,
  `comments` VARCHAR(255) DEFAULT '',
  `docdate` DATE NULL,
  `docstatus` CHAR(1) DEFAULT '',
  `dscription` VARCHAR(255) DEFAULT '',
  `employee` VARCHAR(100) DEFAULT '',
  `objtype` INT DEFAULT 0,
  `proc_Type` VARCHAR(100) DEFAULT '',
  `reffNo` VARCHAR(100) DEFAULT '',
  `reffType` VARCHAR(100) DEFAULT '',
  `registerdate` DATETIME NULL,
  `TranType` INT DEFAULT 0,
  PRIMARY KEY (`docentry`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_soentrydetail1` (
  `docentry` INT DEFAULT 0,
  `linenum` INT DEFAULT 0,
  `backupSts` VARCHAR(100) DEFAULT '',
  `baseentry` INT DEFAULT 0,
  `BaseInrQty` DOUBLE DEFAULT 0,
  `baseLine` INT DEFAULT 0,
  `BasePcsQty` DOUBLE DEFAULT 0,
  `BaseTtlPcsQty` DOUBLE DEFAULT 0,
  `baseType` INT DEFAULT 0,
  `InCommit` CHAR(1) DEFAULT '',
  `InrQty` DOUBLE DEFAULT 0,
  `itemcode` VARCHAR(100) DEFAULT '',
  `letdownby` INT DEFAULT 0,
  `lineStatus` VARCHAR(100) DEFAULT '',
  `objType` INT DEFAULT 0,
  `PcsQty` DOUBLE DEFAULT 0,
  `pickQty` DOUBLE DEFAULT 0,
  `PltQty` DOUBLE DEFAULT 0,
  `rackno` VARCHAR(100) DEFAULT '',
  `TtlPcsQty` DOUBLE DEFAULT 0,
  `TtlPcsQtyCommit` DOUBLE DEFAULT 0,
  `TtlPcsQtyNotCommit` DOUBLE DEFAULT 0,
  `Uom2` DOUBLE DEFAULT 0,
  `Uom4` DOUBLE DEFAULT 0,
  `whscode` VARCHAR(100) DEFAULT '',
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_soentrydetail2` (
  `docEntry` INT DEFAULT 0,
  `lineNum` INT DEFAULT 0,
  `Active` VARCHAR(100) DEFAULT '',
  `BaseInrQty` DOUBLE DEFAULT 0,
  `baseLine` INT DEFAULT 0,
  `BasePcsQty` DOUBLE DEFAULT 0,
  `BaseTtlPcsQty` DOUBLE DEFAULT 0,
  `batchNo` VARCHAR(100) DEFAULT '',
  `expireDate` DATE NULL,
  `InCommit` VARCHAR(100) DEFAULT '',
  `InrQty` DOUBLE DEFAULT 0,
  `itemcode` VARCHAR(100) DEFAULT '',
  `letdownby` INT DEFAULT 0,
  `lineStatus` VARCHAR(100) DEFAULT '',
  `PcsQty` DOUBLE DEFAULT 0,
  `pickQty` DOUBLE DEFAULT 0,
  `PltQty` DOUBLE DEFAULT 0,
  `rackno` VARCHAR(100) DEFAULT '',
  `TtlPcsQty` DOUBLE DEFAULT 0,
  `TtlPcsQtyCommit` DOUBLE DEFAULT 0,
  `TtlPcsQtyNotCommit` DOUBLE DEFAULT 0,
  `Uom2` DOUBLE DEFAULT 0,
  `Uom4` DOUBLE DEFAULT 0,
  `whscode` VARCHAR(100) DEFAULT '',
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_transadjustbatchlist` (
  `docentry` INT NOT NULL DEFAULT 0,
  `docnum` INT DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `baseEntryProcess` INT DEFAULT 0,
  `docdate` DATE NULL,
  `docStatus` CHAR(1) DEFAULT '',
  `dscription` VARCHAR(255) DEFAULT '',
  `expsts` CHAR(1) DEFAULT '',
  `lastprint` DATETIME NULL,
  `prnStatus` CHAR(1) DEFAULT '',
  `prntcounter` INT DEFAULT 0,
  `proc_Type` VARCHAR(100) DEFAULT '',
  `reffNo` VARCHAR(100) DEFAULT '',
  `reffType` VARCHAR(100) DEFAULT '',
  `registerdate` DATETIME NULL,
  `TranType` INT DEFAULT 0,
  PRIMARY KEY (`docentry`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_transadjustbatchlistdetail1` (
  `docentry` INT DEFAULT 0,
  `lineNum` INT DEFAULT 0,
  `Active` CHAR(1) DEFAULT '',
  `baseEntry` INT DEFAULT 0,
  `BaseInrQty` DOUBLE DEFAULT 0,
  `baseLine` INT DEFAULT 0,
  `BasePcsQty` DOUBLE DEFAULT 0,
  `BaseTtlPcsQty` DOUBLE DEFAULT 0,
  `baseType` INT DEFAULT 0,
  `BatchNo` VARCHAR(100) DEFAULT '',
  `entrytype` CHAR(1) DEFAULT '',
  `expireDate` DATE NULL,
  `InCommit` CHAR(1) DEFAULT '',
  `InrQty` DOUBLE DEFAULT 0,
  `itemCode` VARCHAR(100) DEFAULT '',
  `letdownby` INT DEFAULT 0,
  `lineStatus` CHAR(1) DEFAULT '',
  `PcsQty` DOUBLE DEFAULT 0,
  `pickQty` DOUBLE DEFAULT 0,
  `PltQty` DOUBLE DEFAULT 0,
  `RackNo` VARCHAR(100) DEFAULT '',
  `receiveDate` DATE NULL,
  `TtlPcsQty` DOUBLE DEFAULT 0,
  `TtlPcsQtyCommit` DOUBLE DEFAULT 0,
  `TtlPcsQtyNotCommit` DOUBLE DEFAULT 0,
  `Uom2` DOUBLE DEFAULT 0,
  `Uom4` DOUBLE DEFAULT 0,
  `whscode` VARCHAR(100) DEFAULT '',
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_transin` (
  `docentry` INT NOT NULL DEFAULT 0,
  `docnum` INT DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `baseEntryProcess` INT DEFAULT 0,
  `docdate` DATE NULL,
  `docStatus` CHAR(1) DEFAULT '',
  `dscription` VARCHAR(255) DEFAULT '',
  `expsts` CHAR(1) DEFAULT '',
  `objtype` INT DEFAULT 0,
  `proc_Type` VARCHAR(100) DEFAULT '',
  `reffNo` VARCHAR(100) DEFAULT '',
  `reffType` VARCHAR(100) DEFAULT '',
  `registerdate` DATETIME NULL,
  `TranType` INT DEFAULT 0,
  PRIMARY KEY (`docentry`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_transin_print` (
  `audituser` VARCHAR(100) DEFAULT '',
  `docnum` INT DEFAULT 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_transindetail1` (
  `docentry` INT DEFAULT 0,
  `linenum` INT DEFAULT 0,
  `baseEntry` INT DEFAULT 0,
  `BaseInrQty` DOUBLE DEFAULT 0,
  `baseLine` INT DEFAULT 0,
  `BasePcsQty` DOUBLE DEFAULT 0,
  `BaseTtlPcsQty` DOUBLE DEFAULT 0,
  `baseType` INT DEFAULT 0,
  `InrQty` DOUBLE DEFAULT 0,
  `itemCode` VARCHAR(100) DEFAULT '',
  `letdownby` INT DEFAULT 0,
  `lineStatus` CHAR(1) DEFAULT '',
  `PcsQty` DOUBLE DEFAULT 0,
  `pickQty` DOUBLE DEFAULT 0,
  `PltQty` DOUBLE DEFAULT 0,
  `RackNo` VARCHAR(100) DEFAULT '',
  `receivedate` DATE NULL,
  `TtlPcsQty` DOUBLE DEFAULT 0,
  `Uom2` DOUBLE DEFAULT 0,
  `Uom4` DOUBLE DEFAULT 0,
  `WhsCode` VARCHAR(100) DEFAULT '',
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_transindetail2` (
  `docEntry` INT DEFAULT 0,
  `lineNum` INT DEFAULT 0,
  `Active` VARCHAR(100) DEFAULT '',
  `BaseInrQty` DOUBLE DEFAULT 0,
  `baseLine` INT DEFAULT 0,
  `BasePcsQty` DOUBLE DEFAULT 0,
  `BaseTtlPcsQty` DOUBLE DEFAULT 0,
  `batchNo` VARCHAR(100) DEFAULT '',
  `expireDate` DATE NULL,
  `InrQty` DOUBLE DEFAULT 0,
  `itemCode` VARCHAR(100) DEFAULT '',
  `lineStatus` VARCHAR(100) DEFAULT '',
  `PcsQty` DOUBLE DEFAULT 0,
  `PltQty` DOUBLE DEFAULT 0,
  `RackNo` VARCHAR(100) DEFAULT '',
  `receivedate` DATE NULL,
  `TtlPcsQty` DOUBLE DEFAULT 0,
  `Uom2` DOUBLE DEFAULT 0,
  `Uom4` DOUBLE DEFAULT 0,
  `whscode` VARCHAR(100) DEFAULT '',
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_transout` (
  `docentry` INT NOT NULL DEFAULT 0,
  `docnum` INT DEFAULT 0,
  `auditdate` DATETIME NULL,
  `audituser` VARCHAR(100) DEFAULT '',
  `baseEntryProcess` INT DEFAULT 0,
  `docdate` DATE NULL,
  `docstatus` CHAR(1) DEFAULT '',
  `dscription` VARCHAR(255) DEFAULT '',
  `expsts` CHAR(1) DEFAULT '',
  `lastprint` DATETIME NULL,
  `objtype` INT DEFAULT 0,
  `prnstatus` CHAR(1) DEFAULT '',
  `prntcounter` INT DEFAULT 0,
  `proc_Type` VARCHAR(100) DEFAULT '',
  `reffno` VARCHAR(100) DEFAULT '',
  `refftype` VARCHAR(100) DEFAULT '',
  `registerdate` DATETIME NULL,
  `TranType` INT DEFAULT 0,
  PRIMARY KEY (`docentry`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_transout_print` (
  `audituser` VARCHAR(100) DEFAULT '',
  `docnum` INT DEFAULT 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_transoutdetail1` (
  `docentry` INT DEFAULT 0,
  `lineNum` INT DEFAULT 0,
  `Active` VARCHAR(100) DEFAULT '',
  `backupSts` VARCHAR(100) DEFAULT '',
  `baseentry` INT DEFAULT 0,
  `BaseInrQty` DOUBLE DEFAULT 0,
  `baseLine` INT DEFAULT 0,
  `BasePcsQty` DOUBLE DEFAULT 0,
  `BaseTtlPcsQty` DOUBLE DEFAULT 0,
  `baseType` INT DEFAULT 0,
  `batchNo` VARCHAR(100) DEFAULT '',
  `expireDate` DATE NULL,
  `InCommit` VARCHAR(100) DEFAULT '',
  `InrQty` DOUBLE DEFAULT 0,
  `itemCode` VARCHAR(100) DEFAULT '',
  `letdownby` INT DEFAULT 0,
  `lineStatus` VARCHAR(100) DEFAULT '',
  `objType` INT DEFAULT 0,
  `PcsQty` DOUBLE DEFAULT 0,
  `pickQty` DOUBLE DEFAULT 0,
  `PltQty` DOUBLE DEFAULT 0,
  `RackNo` VARCHAR(100) DEFAULT '',
  `receivedate` DATE NULL,
  `TtlPcsQty` DOUBLE DEFAULT 0,
  `TtlPcsQtyCommit` DOUBLE DEFAULT 0,
  `TtlPcsQtyNotCommit` DOUBLE DEFAULT 0,
  `Uom2` DOUBLE DEFAULT 0,
  `Uom4` DOUBLE DEFAULT 0,
  `whscode` VARCHAR(100) DEFAULT '',
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_transoutdetail2` (
  `docEntry` INT DEFAULT 0,
  `lineNum` INT DEFAULT 0,
  `Active` VARCHAR(100) DEFAULT '',
  `BaseInrQty` DOUBLE DEFAULT 0,
  `baseLine` INT DEFAULT 0,
  `BasePcsQty` DOUBLE DEFAULT 0,
  `BaseTtlPcsQty` DOUBLE DEFAULT 0,
  `batchNo` VARCHAR(100) DEFAULT '',
  `expireDate` DATE NULL,
  `InCommit` VARCHAR(100) DEFAULT '',
  `InrQty` DOUBLE DEFAULT 0,
  `itemCode` VARCHAR(100) DEFAULT '',
  `letdownby` INT DEFAULT 0,
  `lineStatus` VARCHAR(100) DEFAULT '',
  `PcsQty` DOUBLE DEFAULT 0,
  `pickQty` DOUBLE DEFAULT 0,
  `PltQty` DOUBLE DEFAULT 0,
  `RackNo` VARCHAR(100) DEFAULT '',
  `receivedate` DATE NULL,
  `TtlPcsQty` DOUBLE DEFAULT 0,
  `TtlPcsQtyCommit` DOUBLE DEFAULT 0,
  `TtlPcsQtyNotCommit` DOUBLE DEFAULT 0,
  `Uom2` DOUBLE DEFAULT 0,
  `Uom4` DOUBLE DEFAULT 0,
  `whscode` VARCHAR(100) DEFAULT '',
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_transtransfer` (
  `docentry` INT NOT NULL DEFAULT 0,
  `docnum` INT DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `baseEntryProcess` INT DEFAULT 0,
  `docDate` DATE NULL,
  `docentryin` INT DEFAULT 0,
  `docentryout` INT DEFAULT 0,
  `docnumin` INT DEFAULT 0,
  `docnumout` INT DEFAULT 0,
  `docStatus` CHAR(1) DEFAULT '',
  `dscription` VARCHAR(255) DEFAULT '',
  `proc_Type` VARCHAR(100) DEFAULT '',
  `reffNo` VARCHAR(100) DEFAULT '',
  `reffType` VARCHAR(100) DEFAULT '',
  `TranType` INT DEFAULT 0,
  PRIMARY KEY (`docentry`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_transtransfer_print` (
  `audituser` VARCHAR(100) DEFAULT '',
  `docnum` INT DEFAULT 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_transtransferdetail1` (
  `docentry` INT DEFAULT 0,
  `linenum` INT DEFAULT 0,
  `Active` VARCHAR(100) DEFAULT '',
  `backupSts` VARCHAR(100) DEFAULT '',
  `baseEntry` INT DEFAULT 0,
  `BaseInrQty` DOUBLE DEFAULT 0,
  `baseLine` INT DEFAULT 0,
  `BasePcsQty` DOUBLE DEFAULT 0,
  `BaseTtlPcsQty` DOUBLE DEFAULT 0,
  `baseType` INT DEFAULT 0,
  `batchNo` VARCHAR(100) DEFAULT '',
  `expireDate` DATE NULL,
  `InrQty` DOUBLE DEFAULT 0,
  `itemCode` VARCHAR(100) DEFAULT '',
  `letdownby` INT DEFAULT 0,
  `lineStatus` CHAR(1) DEFAULT '',
  `objType` INT DEFAULT 0,
  `PcsQty` DOUBLE DEFAULT 0,
  `pickQty` DOUBLE DEFAULT 0,
  `PltQty` DOUBLE DEFAULT 0,
  `rackno` VARCHAR(100) DEFAULT '',
  `RackTo` VARCHAR(100) DEFAULT '',
  `TtlPcsQty` DOUBLE DEFAULT 0,
  `Uom2` DOUBLE DEFAULT 0,
  `Uom4` DOUBLE DEFAULT 0,
  `whsCode` VARCHAR(100) DEFAULT '',
  `WhsCodeTo` VARCHAR(100) DEFAULT '',
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `sr_transtransferdetail2` (
  `docEntry` INT DEFAULT 0,
  `lineNum` INT DEFAULT 0,
  `Active` VARCHAR(100) DEFAULT '',
  `BaseInrQty` DOUBLE DEFAULT 0,
  `baseLine` INT DEFAULT 0,
  `BasePcsQty` DOUBLE DEFAULT 0,
  `BaseTtlPcsQty` DOUBLE DEFAULT 0,
  `batchNo` VARCHAR(100) DEFAULT '',
  `expireDate` DATE NULL,
  `InrQty` DOUBLE DEFAULT 0,
  `itemCode` VARCHAR(100) DEFAULT '',
  `lineStatus` VARCHAR(100) DEFAULT '',
  `PcsQty` DOUBLE DEFAULT 0,
  `PltQty` DOUBLE DEFAULT 0,
  `RackNo` VARCHAR(100) DEFAULT '',
  `TtlPcsQty` DOUBLE DEFAULT 0,
  `Uom2` DOUBLE DEFAULT 0,
  `Uom4` DOUBLE DEFAULT 0,
  `WhsCode` VARCHAR(100) DEFAULT '',
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `stockopname` (
  `docentry` INT NOT NULL DEFAULT 0,
  `docNum` INT DEFAULT 0,
  `auditdate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` VARCHAR(100) DEFAULT '',
  `comments` VARCHAR(255) DEFAULT '',
  `docdate` DATE NULL,
  `objType` INT DEFAULT 0,
  `optDetailCodeFr` VARCHAR(100) DEFAULT '',
  `optDetailCodeTo` VARCHAR(100) DEFAULT '',
  `optionalCode` VARCHAR(100) DEFAULT '',
  `ref1` VARCHAR(100) DEFAULT '',
  `ref2` VARCHAR(100) DEFAULT '',
  `transDate` DATE NULL,
  `whsCode` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`docentry`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `stockopnamedetail1` (
  `docEntry` INT DEFAULT 0,
  `lineNum` INT DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` CHAR(1) DEFAULT '',
  `boxAmount` DOUBLE DEFAULT 0,
  `counted` DOUBLE DEFAULT 0,
  `innerAmount` DOUBLE DEFAULT 0,
  `itemCode` VARCHAR(100) DEFAULT '',
  `lineStatus` CHAR(1) DEFAULT '',
  `objType` INT DEFAULT 0,
  `onHand` DOUBLE DEFAULT 0,
  `piecesAmount` DOUBLE DEFAULT 0,
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `supplier` (
  `suppcode` VARCHAR(100) NOT NULL DEFAULT '',
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` CHAR(1) DEFAULT '',
  `balance` DOUBLE DEFAULT 0,
  `bpcustmrcode` VARCHAR(100) DEFAULT '',
  `credLimit` DOUBLE DEFAULT 0,
  `databaseNMDest` VARCHAR(100) DEFAULT '',
  `destType` VARCHAR(100) DEFAULT '',
  `dNotesBal` DOUBLE DEFAULT 0,
  `incTax` VARCHAR(100) DEFAULT '',
  `locked` VARCHAR(100) DEFAULT '',
  `notes` VARCHAR(255) DEFAULT '',
  `objType` INT DEFAULT 0,
  `ordersBal` DOUBLE DEFAULT 0,
  `priceCode` VARCHAR(100) DEFAULT '',
  `pwd` VARCHAR(100) DEFAULT '',
  `reqpo` CHAR(1) DEFAULT '',
  `serverNMDest` VARCHAR(100) DEFAULT '',
  `suppname` VARCHAR(255) DEFAULT '',
  `taxInSameMonth` VARCHAR(100) DEFAULT '',
  `termCode` VARCHAR(100) DEFAULT '',
  `uid` VARCHAR(100) DEFAULT '',
  `whscode` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`suppcode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `taxnoreg` (
  `docentry` INT NOT NULL DEFAULT 0,
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` CHAR(1) DEFAULT '',
  `docDate` DATE NULL,
  `docNo` INT DEFAULT 0,
  `docStatus` VARCHAR(100) DEFAULT '',
  `dscription` VARCHAR(255) DEFAULT '',
  `fromNo` INT DEFAULT 0,
  `noCounted` INT DEFAULT 0,
  `noUsed` INT DEFAULT 0,
  `ref1` VARCHAR(100) DEFAULT '',
  `ref2` VARCHAR(100) DEFAULT '',
  `toNo` INT DEFAULT 0,
  PRIMARY KEY (`docentry`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `taxnoregdetail1` (
  `docentry` INT DEFAULT 0,
  `linenum` INT DEFAULT 0,
  `backupSts` CHAR(1) DEFAULT '',
  `docNum` INT DEFAULT 0,
  `kodeSeri` VARCHAR(100) DEFAULT '',
  `kodeSts` INT DEFAULT 0,
  `noseri` VARCHAR(100) DEFAULT '',
  `NPWPNumber` VARCHAR(100) DEFAULT '',
  `objType` INT DEFAULT 0,
  `taxDate` DATE NULL,
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `taxnoregdetail2` (
  `docentry` INT DEFAULT 0,
  `lineNum` INT DEFAULT 0,
  `docNum` INT DEFAULT 0,
  `status` VARCHAR(100) DEFAULT '',
  KEY (`docentry`, `linenum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `transfer` (
  `docentry` INT DEFAULT 0,
  `docnum` INT DEFAULT 0,
  `Filler` VARCHAR(100) DEFAULT '',
  `quantity` INT DEFAULT 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `transferdetail1` (
  `docentry` INT DEFAULT 0,
  `docnum` INT DEFAULT 0,
  `itemcode` VARCHAR(100) DEFAULT '',
  `quantity` INT DEFAULT 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `warehouse` (
  `whsCode` VARCHAR(100) NOT NULL DEFAULT '',
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` CHAR(1) DEFAULT '',
  `checkOnHand` CHAR(1) DEFAULT '',
  `dscription` VARCHAR(255) DEFAULT '',
  `locked` CHAR(1) DEFAULT '',
  `objType` INT DEFAULT 0,
  `whstype` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`whsCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `warehouseowners` (
  `bpwhscode` VARCHAR(100) DEFAULT '',
  `cmpnyid` VARCHAR(100) DEFAULT '',
  `whscode` VARCHAR(100) DEFAULT ''
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `warehousetype` (
  `whstype` INT NOT NULL DEFAULT 0,
  `altWhsType` VARCHAR(100) DEFAULT '',
  `auditDate` DATETIME NULL,
  `auditUser` VARCHAR(100) DEFAULT '',
  `backupSts` CHAR(1) DEFAULT '',
  `checkOnHand` VARCHAR(100) DEFAULT '',
  `dscription` VARCHAR(255) DEFAULT '',
  `objType` INT DEFAULT 0,
  PRIMARY KEY (`whstype`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

