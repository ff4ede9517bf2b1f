CREATE TABLE picking (prcleunik INTEGER, reflev TEXT, magloc TEXT, prdesc12 TEXT, aantal INTEGER, aantalscan INTEGER)
