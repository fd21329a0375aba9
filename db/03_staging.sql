-- Staging database `staging_db` (settings key staging_db): interface tables that an outside
-- system fills and the interfacing screens (interfacing/component/Frm*tbl) show and import.
-- interface_sts: 1 = waiting to be imported; the importers (System > Interfacing Monitor,
-- toolbar Confirm) set 2 when done.
-- The company database sees the same rows through the views at the end of this file
-- (the code reads e.g. `select * from producttbl where id=...` on the company connection),
-- and its sp_<table>_* procedures (04_procedures.sql) work on these tables.

CREATE DATABASE IF NOT EXISTS `staging_db` DEFAULT CHARACTER SET utf8mb4;
USE `staging_db`;

CREATE TABLE `producttbl` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `itemCode` VARCHAR(100) DEFAULT '',
  `itemName` VARCHAR(255) DEFAULT '',
  `innerQty` DOUBLE DEFAULT 0,
  `palletQty` DOUBLE DEFAULT 0,
  `group1` VARCHAR(100) DEFAULT '',
  `group2` VARCHAR(100) DEFAULT '',
  `group3` VARCHAR(100) DEFAULT '',
  `group4` VARCHAR(100) DEFAULT '',
  `group5` VARCHAR(100) DEFAULT '',
  `group6` VARCHAR(100) DEFAULT '',
  `group7` VARCHAR(100) DEFAULT '',
  `putWmsSts` VARCHAR(10) DEFAULT '0',
  `putHisSts` VARCHAR(10) DEFAULT '0',
  `entrydate` DATETIME NULL,
  `putWmsDate` DATETIME NULL,
  `putHisDate` DATETIME NULL,
  `interface_sts` INT DEFAULT 1,
  `audituser` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`id`),
  KEY (`itemCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `inboundtbl` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `whsCode` VARCHAR(100) DEFAULT '',
  `docNum` VARCHAR(100) DEFAULT '',
  `docType` INT DEFAULT 0,
  `itemCode` VARCHAR(100) DEFAULT '',
  `orderQty` INT DEFAULT 0,
  `realQty` INT DEFAULT 0,
  `bpcustmrCode` VARCHAR(100) DEFAULT '',
  `interface_sts` INT DEFAULT 1,
  `entryDate` DATETIME NULL,
  `baseType` INT DEFAULT 0,
  `baseEntry` INT DEFAULT 0,
  `baseLine` INT DEFAULT 0,
  `audituser` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`id`),
  KEY (`docType`, `docNum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `outboundtbl` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `whsCode` VARCHAR(100) DEFAULT '',
  `docNum` VARCHAR(100) DEFAULT '',
  `docType` INT DEFAULT 0,
  `itemCode` VARCHAR(100) DEFAULT '',
  `orderQty` INT DEFAULT 0,
  `realQty` INT DEFAULT 0,
  `bpcustmrCode` VARCHAR(100) DEFAULT '',
  `interface_sts` INT DEFAULT 1,
  `entryDate` DATETIME NULL,
  `baseType` INT DEFAULT 0,
  `baseEntry` INT DEFAULT 0,
  `baseLine` INT DEFAULT 0,
  `audituser` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`id`),
  KEY (`docType`, `docNum`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `inventorytbl` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `stockDate` DATE NULL,
  `itemCode` VARCHAR(100) DEFAULT '',
  `whsCode` VARCHAR(100) DEFAULT '',
  `onHand` DOUBLE DEFAULT 0,
  `onHandHis` DOUBLE DEFAULT 0,
  `putHisSts` VARCHAR(10) DEFAULT '',
  `putWmsSts` VARCHAR(10) DEFAULT '0',
  `putHisDate` DATETIME NULL,
  `putWmsDate` DATETIME NULL,
  `entrydate` DATETIME NULL,
  PRIMARY KEY (`id`),
  KEY (`stockDate`, `whsCode`, `itemCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `businesspartnertbl` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `bpCustmrCode` VARCHAR(100) DEFAULT '',
  `bpCustmrName` VARCHAR(255) DEFAULT '',
  `address` VARCHAR(255) DEFAULT '',
  `city` VARCHAR(100) DEFAULT '',
  `state` VARCHAR(100) DEFAULT '',
  `zipCode` VARCHAR(100) DEFAULT '',
  `cntctPrsn` VARCHAR(100) DEFAULT '',
  `whsCode` VARCHAR(100) DEFAULT '',
  `phone` VARCHAR(100) DEFAULT '',
  `faximale` VARCHAR(100) DEFAULT '',
  `handPhone` VARCHAR(100) DEFAULT '',
  `email` VARCHAR(100) DEFAULT '',
  `bpCustmrType` VARCHAR(100) DEFAULT '',
  `interface_sts` INT DEFAULT 1,
  `entrydate` DATETIME NULL,
  `audituser` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`id`),
  KEY (`bpCustmrCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `addrtypeinfotbl` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `addrTypeCode` VARCHAR(100) DEFAULT '',
  `dscription` VARCHAR(255) DEFAULT '',
  `audituser` VARCHAR(100) DEFAULT '',
  PRIMARY KEY (`id`),
  UNIQUE KEY (`addrTypeCode`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `replanishmentbl` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `replanishDate` DATE NULL,
  `itemCode` VARCHAR(100) DEFAULT '',
  `whsCode` VARCHAR(100) DEFAULT '',
  `onHand` DOUBLE DEFAULT 0,
  `minStock` DOUBLE DEFAULT 0,
  `maxStock` DOUBLE DEFAULT 0,
  `minOrder` DOUBLE DEFAULT 0,
  `reOrderQty` DOUBLE DEFAULT 0,
  `replanishQty` DOUBLE DEFAULT 0,
  `interface_sts` VARCHAR(100) DEFAULT '',
  `entryDate` DATE NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE `stockopnametbl` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `soDate` DATE NULL,
  `soDocNum` VARCHAR(100) DEFAULT '',
  `itemCode` VARCHAR(100) DEFAULT '',
  `whsCode` VARCHAR(100) DEFAULT '',
  `onHand` DOUBLE DEFAULT 0,
  `onSO` DOUBLE DEFAULT 0,
  `varQty` DOUBLE DEFAULT 0,
  `putSts` VARCHAR(100) DEFAULT '',
  `putDate` DATE NULL,
  `getSts` VARCHAR(100) DEFAULT '',
  `getDate` DATE NULL,
  `entrydate` DATE NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DELIMITER //

-- Frminventorytbl: new stock line (id is ignored when 0 or empty; the table numbers it).
CREATE PROCEDURE `sp_inventorytbl_insert`(IN pid VARCHAR(20), IN pstockDate VARCHAR(30),
    IN pitemCode VARCHAR(100), IN pwhsCode VARCHAR(100), IN ponHand VARCHAR(30),
    IN ponHandHis VARCHAR(30), IN pputHisSts VARCHAR(10), IN pputWmsSts VARCHAR(10),
    IN pputHisDate VARCHAR(30), IN pputWmsDate VARCHAR(30), IN pentrydate VARCHAR(30))
BEGIN
  INSERT INTO inventorytbl (id, stockDate, itemCode, whsCode, onHand, onHandHis, putHisSts, putWmsSts,
                            putHisDate, putWmsDate, entrydate)
  VALUES (NULLIF(NULLIF(pid, ''), '0'), NULLIF(pstockDate, ''), pitemCode, pwhsCode, ponHand, ponHandHis,
          pputHisSts, pputWmsSts, NULLIF(pputHisDate, ''), NULLIF(pputWmsDate, ''),
          IFNULL(NULLIF(pentrydate, ''), NOW()));
END //

CREATE PROCEDURE `sp_inventorytbl_update`(IN pid VARCHAR(20), IN pstockDate VARCHAR(30),
    IN pitemCode VARCHAR(100), IN pwhsCode VARCHAR(100), IN ponHand VARCHAR(30),
    IN ponHandHis VARCHAR(30), IN pputHisSts VARCHAR(10), IN pputWmsSts VARCHAR(10),
    IN pputHisDate VARCHAR(30), IN pputWmsDate VARCHAR(30), IN pentrydate VARCHAR(30))
BEGIN
  UPDATE inventorytbl
     SET stockDate = NULLIF(pstockDate, ''), itemCode = pitemCode, whsCode = pwhsCode, onHand = ponHand,
         onHandHis = ponHandHis, putHisSts = pputHisSts, putWmsSts = pputWmsSts,
         putHisDate = NULLIF(pputHisDate, ''), putWmsDate = NULLIF(pputWmsDate, ''),
         entrydate = IFNULL(NULLIF(pentrydate, ''), entrydate)
   WHERE id = pid;
END //

-- Frminboundtbl: a new inbound line as typed; a line is identified by warehouse, document and item.
CREATE PROCEDURE `sp_inboundtbl_insert`(IN pwhsCode VARCHAR(100), IN pdocNum VARCHAR(100),
    IN pdocType VARCHAR(20), IN pitemCode VARCHAR(100), IN porderQty VARCHAR(30),
    IN prealQty VARCHAR(30), IN pbpcustmrCode VARCHAR(100), IN pinterface_sts VARCHAR(10))
BEGIN
  INSERT INTO inboundtbl (whsCode, docNum, docType, itemCode, orderQty, realQty, bpcustmrCode,
                          interface_sts, entryDate)
  VALUES (pwhsCode, pdocNum, pdocType, pitemCode, porderQty, prealQty, pbpcustmrCode, pinterface_sts, NOW());
END //

CREATE PROCEDURE `sp_inboundtbl_update`(IN pwhsCode VARCHAR(100), IN pdocNum VARCHAR(100),
    IN pdocType VARCHAR(20), IN pitemCode VARCHAR(100), IN porderQty VARCHAR(30),
    IN prealQty VARCHAR(30), IN pbpcustmrCode VARCHAR(100), IN pinterface_sts VARCHAR(10),
    IN pbaseType VARCHAR(20), IN pbaseEntry VARCHAR(20), IN pbaseLine VARCHAR(20), IN puser VARCHAR(100))
BEGIN
  UPDATE inboundtbl
     SET orderQty = porderQty, realQty = prealQty, bpcustmrCode = pbpcustmrCode,
         interface_sts = IFNULL(NULLIF(pinterface_sts, ''), interface_sts),
         baseType = NULLIF(pbaseType, 'null'), baseEntry = NULLIF(pbaseEntry, 'null'),
         baseLine = NULLIF(pbaseLine, 'null'), audituser = puser
   WHERE whsCode = pwhsCode AND docNum = pdocNum AND docType = pdocType AND itemCode = pitemCode;
END //

CREATE PROCEDURE `sp_inboundtbl_delete`(IN pwhsCode VARCHAR(100), IN pdocNum VARCHAR(100),
    IN pdocType VARCHAR(20), IN pitemCode VARCHAR(100), IN porderQty VARCHAR(30),
    IN prealQty VARCHAR(30), IN pbpcustmrCode VARCHAR(100), IN pinterface_sts VARCHAR(10),
    IN pbaseType VARCHAR(20), IN pbaseEntry VARCHAR(20), IN pbaseLine VARCHAR(20), IN puser VARCHAR(100))
BEGIN
  DELETE FROM inboundtbl
   WHERE whsCode = pwhsCode AND docNum = pdocNum AND docType = pdocType AND itemCode = pitemCode;
END //

DELIMITER ;

USE `torvirio`;

CREATE VIEW `producttbl` AS SELECT * FROM `staging_db`.`producttbl`;
CREATE VIEW `inboundtbl` AS SELECT * FROM `staging_db`.`inboundtbl`;
CREATE VIEW `outboundtbl` AS SELECT * FROM `staging_db`.`outboundtbl`;
CREATE VIEW `inventorytbl` AS SELECT * FROM `staging_db`.`inventorytbl`;
CREATE VIEW `businesspartnertbl` AS SELECT * FROM `staging_db`.`businesspartnertbl`;
CREATE VIEW `addrtypeinfotbl` AS SELECT * FROM `staging_db`.`addrtypeinfotbl`;
CREATE VIEW `replanishmentbl` AS SELECT * FROM `staging_db`.`replanishmentbl`;
CREATE VIEW `stockopnametbl` AS SELECT * FROM `staging_db`.`stockopnametbl`;
