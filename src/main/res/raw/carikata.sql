CREATE TABLE levels (_id INTEGER PRIMARY KEY, name TEXT NOT NULL, locked INTEGER NOT NULL DEFAULT 0);
CREATE TABLE questions (_id INTEGER PRIMARY KEY, level_id INTEGER NOT NULL, words TEXT NOT NULL, "order" TEXT NOT NULL,
    solved INTEGER NOT NULL DEFAULT 0, time INTEGER, score INTEGER);
INSERT INTO levels VALUES (1, 'Hewan', 1);
INSERT INTO questions (_id, level_id, words, "order", solved) VALUES (1, 1, 'IKAN#SAPI', '67240315', 1);
INSERT INTO questions (_id, level_id, words, "order", solved) VALUES (2, 1, 'KUDA#AYAM#BABI', '12B476A38095', 0);
INSERT INTO questions (_id, level_id, words, "order", solved) VALUES (3, 1, 'GAJAH#ULAR#RUSA', '7B294A53C0681', 0);
INSERT INTO levels VALUES (2, 'Buah', 0);
INSERT INTO questions (_id, level_id, words, "order", solved) VALUES (4, 2, 'APEL#NANAS', '765214830', 1);
INSERT INTO questions (_id, level_id, words, "order", solved) VALUES (5, 2, 'DUKU#SALAK#MELON', '530B76AC2D4918', 0);
INSERT INTO questions (_id, level_id, words, "order", solved) VALUES (6, 2, 'SAWO#JAMBU#LECI', 'B514A28673C09', 0);
INSERT INTO levels VALUES (3, 'Benda', 0);
INSERT INTO questions (_id, level_id, words, "order", solved) VALUES (7, 3, 'MEJA#KURSI', '468701523', 1);
INSERT INTO questions (_id, level_id, words, "order", solved) VALUES (8, 3, 'BUKU#PENA#TAS', '26A93801475', 0);
INSERT INTO questions (_id, level_id, words, "order", solved) VALUES (9, 3, 'PINTU#ATAP#LAMPU#KACA', 'G207634BE598CHA1DF', 0);
