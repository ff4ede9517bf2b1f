CREATE TABLE produit (prcleunik INTEGER, codebar TEXT, prcode TEXT, prdesc12 TEXT, stock INTEGER)
