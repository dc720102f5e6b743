-- Builds the bundled quran.db: sqlite3 quran.db < quran.sql
-- Arabic text, Indonesian translation and surah names: npm quran-json 3.1.2; pages: quran-meta.
-- Only pages 1-3 are shipped. Marker and header positions are laid out for the app's
-- placeholder page images (no real page images are shipped).

CREATE TABLE `index_category` (`id` INTEGER NOT NULL, `level` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `ayah_ids` TEXT, `items_count` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE `surah` (`number` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`number`));
CREATE TABLE `ayah` (`surah` INTEGER NOT NULL, `surah_name` TEXT NOT NULL, `ayah` INTEGER NOT NULL, `ayah_id` TEXT NOT NULL, `text` TEXT NOT NULL, `text_simple` TEXT NOT NULL, `translation` TEXT NOT NULL, PRIMARY KEY(`ayah_id`));
CREATE TABLE `surah_header` (`id` INTEGER NOT NULL, `page` INTEGER NOT NULL, `y` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE `ayah_marker` (`id` INTEGER NOT NULL, `surah` INTEGER NOT NULL, `ayah` INTEGER NOT NULL, `page` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, PRIMARY KEY(`id`));
PRAGMA user_version = 12;

BEGIN;
INSERT INTO surah VALUES
(1,'Al-Fatihah'),(2,'Al-Baqarah'),(3,'Ali ''Imran'),(4,'An-Nisa'),(5,'Al-Ma''idah'),
(6,'Al-An''am'),(7,'Al-A''raf'),(8,'Al-Anfal'),(9,'At-Tawbah'),(10,'Yunus'),(11,'Hud'),
(12,'Yusuf'),(13,'Ar-Ra''d'),(14,'Ibrahim'),(15,'Al-Hijr'),(16,'An-Nahl'),(17,'Al-Isra'),
(18,'Al-Kahf'),(19,'Maryam'),(20,'Taha'),(21,'Al-Anbya'),(22,'Al-Hajj'),(23,'Al-Mu''minun'),
(24,'An-Nur'),(25,'Al-Furqan'),(26,'Ash-Shu''ara'),(27,'An-Naml'),(28,'Al-Qasas'),
(29,'Al-''Ankabut'),(30,'Ar-Rum'),(31,'Luqman'),(32,'As-Sajdah'),(33,'Al-Ahzab'),(34,'Saba'),
(35,'Fatir'),(36,'Ya-Sin'),(37,'As-Saffat'),(38,'Sad'),(39,'Az-Zumar'),(40,'Ghafir'),
(41,'Fussilat'),(42,'Ash-Shuraa'),(43,'Az-Zukhruf'),(44,'Ad-Dukhan'),(45,'Al-Jathiyah'),
(46,'Al-Ahqaf'),(47,'Muhammad'),(48,'Al-Fath'),(49,'Al-Hujurat'),(50,'Qaf'),(51,'Adh-Dhariyat'),
(52,'At-Tur'),(53,'An-Najm'),(54,'Al-Qamar'),(55,'Ar-Rahman'),(56,'Al-Waqi''ah'),(57,'Al-Hadid'),
(58,'Al-Mujadila'),(59,'Al-Hashr'),(60,'Al-Mumtahanah'),(61,'As-Saf'),(62,'Al-Jumu''ah'),
(63,'Al-Munafiqun'),(64,'At-Taghabun'),(65,'At-Talaq'),(66,'At-Tahrim'),(67,'Al-Mulk'),
(68,'Al-Qalam'),(69,'Al-Haqqah'),(70,'Al-Ma''arij'),(71,'Nuh'),(72,'Al-Jinn'),
(73,'Al-Muzzammil'),(74,'Al-Muddaththir'),(75,'Al-Qiyamah'),(76,'Al-Insan'),(77,'Al-Mursalat'),
(78,'An-Naba'),(79,'An-Nazi''at'),(80,'''Abasa'),(81,'At-Takwir'),(82,'Al-Infitar'),
(83,'Al-Mutaffifin'),(84,'Al-Inshiqaq'),(85,'Al-Buruj'),(86,'At-Tariq'),(87,'Al-A''la'),
(88,'Al-Ghashiyah'),(89,'Al-Fajr'),(90,'Al-Balad'),(91,'Ash-Shams'),(92,'Al-Layl'),
(93,'Ad-Duhaa'),(94,'Ash-Sharh'),(95,'At-Tin'),(96,'Al-''Alaq'),(97,'Al-Qadr'),
(98,'Al-Bayyinah'),(99,'Az-Zalzalah'),(100,'Al-''Adiyat'),(101,'Al-Qari''ah'),
(102,'At-Takathur'),(103,'Al-''Asr'),(104,'Al-Humazah'),(105,'Al-Fil'),(106,'Quraysh'),
(107,'Al-Ma''un'),(108,'Al-Kawthar'),(109,'Al-Kafirun'),(110,'An-Nasr'),(111,'Al-Masad'),
(112,'Al-Ikhlas'),(113,'Al-Falaq'),(114,'An-Nas');

INSERT INTO ayah VALUES
(1,'Al-Fatihah',1,'001001','بِسۡمِ ٱللَّهِ ٱلرَّحۡمَٰنِ ٱلرَّحِيمِ','بسم الله الرحمن الرحيم','Dengan nama Allah Yang Maha Pengasih, Maha Penyayang'),
(1,'Al-Fatihah',2,'001002','ٱلۡحَمۡدُ لِلَّهِ رَبِّ ٱلۡعَٰلَمِينَ','الحمد لله رب العلمين','Segala puji bagi Allah, Tuhan seluruh alam'),
(1,'Al-Fatihah',3,'001003','ٱلرَّحۡمَٰنِ ٱلرَّحِيمِ','الرحمن الرحيم','Yang Maha Pengasih, Maha Penyayang'),
(1,'Al-Fatihah',4,'001004','مَٰلِكِ يَوۡمِ ٱلدِّينِ','ملك يوم الدين','Pemilik hari pembalasan'),
(1,'Al-Fatihah',5,'001005','إِيَّاكَ نَعۡبُدُ وَإِيَّاكَ نَسۡتَعِينُ','إياك نعبد وإياك نستعين','Hanya kepada Engkaulah kami menyembah dan hanya kepada Engkaulah kami mohon pertolongan'),
(1,'Al-Fatihah',6,'001006','ٱهۡدِنَا ٱلصِّرَٰطَ ٱلۡمُسۡتَقِيمَ','اهدنا الصرط المستقيم','Tunjukilah kami jalan yang lurus'),
(1,'Al-Fatihah',7,'001007','صِرَٰطَ ٱلَّذِينَ أَنۡعَمۡتَ عَلَيۡهِمۡ غَيۡرِ ٱلۡمَغۡضُوبِ عَلَيۡهِمۡ وَلَا ٱلضَّآلِّينَ','صرط الذين أنعمت عليهم غير المغضوب عليهم ولا الضالين','(yaitu) jalan orang-orang yang telah Engkau beri nikmat kepadanya; bukan (jalan) mereka yang dimurkai, dan bukan (pula jalan) mereka yang sesat'),
(2,'Al-Baqarah',1,'002001','الٓمٓ','الم','Alif Lām Mīm'),
(2,'Al-Baqarah',2,'002002','ذَٰلِكَ ٱلۡكِتَٰبُ لَا رَيۡبَۛ فِيهِۛ هُدٗى لِّلۡمُتَّقِينَ','ذلك الكتب لا ريب فيه هدى للمتقين','Kitab (Alquran) ini tidak ada keraguan padanya; petunjuk bagi mereka yang bertakwa'),
(2,'Al-Baqarah',3,'002003','ٱلَّذِينَ يُؤۡمِنُونَ بِٱلۡغَيۡبِ وَيُقِيمُونَ ٱلصَّلَوٰةَ وَمِمَّا رَزَقۡنَٰهُمۡ يُنفِقُونَ','الذين يؤمنون بالغيب ويقيمون الصلوة ومما رزقنهم ينفقون','(Yaitu) mereka yang beriman kepada yang gaib, melaksanakan salat, dan menginfakkan6) sebagian rezeki yang Kami berikan kepada mereka'),
(2,'Al-Baqarah',4,'002004','وَٱلَّذِينَ يُؤۡمِنُونَ بِمَآ أُنزِلَ إِلَيۡكَ وَمَآ أُنزِلَ مِن قَبۡلِكَ وَبِٱلۡأٓخِرَةِ هُمۡ يُوقِنُونَ','والذين يؤمنون بما أنزل إليك وما أنزل من قبلك وبالأخرة هم يوقنون','dan mereka beriman kepada (Alquran) yang diturunkan kepadamu (Muhammad) dan (kitab-kitab) yang telah diturunkan sebelum engkau,7) dan mereka yakin akan adanya akhirat'),
(2,'Al-Baqarah',5,'002005','أُوْلَـٰٓئِكَ عَلَىٰ هُدٗى مِّن رَّبِّهِمۡۖ وَأُوْلَـٰٓئِكَ هُمُ ٱلۡمُفۡلِحُونَ','أولئك على هدى من ربهم وأولئك هم المفلحون','Merekalah yang mendapat petunjuk dari Tuhannya, dan mereka itulah orang-orang yang beruntung'),
(2,'Al-Baqarah',6,'002006','إِنَّ ٱلَّذِينَ كَفَرُواْ سَوَآءٌ عَلَيۡهِمۡ ءَأَنذَرۡتَهُمۡ أَمۡ لَمۡ تُنذِرۡهُمۡ لَا يُؤۡمِنُونَ','إن الذين كفروا سواء عليهم ءأنذرتهم أم لم تنذرهم لا يؤمنون','(Sesungguhnya orang-orang kafir,8) sama saja bagi mereka, engkau (Muhammad) beri peringatan atau tidak engkau beri peringatan, mereka tidak akan beriman'),
(2,'Al-Baqarah',7,'002007','خَتَمَ ٱللَّهُ عَلَىٰ قُلُوبِهِمۡ وَعَلَىٰ سَمۡعِهِمۡۖ وَعَلَىٰٓ أَبۡصَٰرِهِمۡ غِشَٰوَةٞۖ وَلَهُمۡ عَذَابٌ عَظِيمٞ','ختم الله على قلوبهم وعلى سمعهم وعلى أبصرهم غشوة ولهم عذاب عظيم','(Allah telah mengunci hati dan pendengaran mereka,9) penglihatan mereka telah tertutup, dan mereka akan mendapat azab yang berat'),
(2,'Al-Baqarah',8,'002008','وَمِنَ ٱلنَّاسِ مَن يَقُولُ ءَامَنَّا بِٱللَّهِ وَبِٱلۡيَوۡمِ ٱلۡأٓخِرِ وَمَا هُم بِمُؤۡمِنِينَ','ومن الناس من يقول ءامنا بالله وباليوم الأخر وما هم بمؤمنين','Dan di antara manusia ada yang berkata, "Kami beriman kepada Allah dan hari akhir," padahal sesungguhnya mereka itu bukanlah orang-orang yang beriman'),
(2,'Al-Baqarah',9,'002009','يُخَٰدِعُونَ ٱللَّهَ وَٱلَّذِينَ ءَامَنُواْ وَمَا يَخۡدَعُونَ إِلَّآ أَنفُسَهُمۡ وَمَا يَشۡعُرُونَ','يخدعون الله والذين ءامنوا وما يخدعون إلا أنفسهم وما يشعرون','Mereka menipu Allah dan orang-orang yang beriman, padahal mereka hanyalah menipu diri sendiri tanpa mereka sadari'),
(2,'Al-Baqarah',10,'002010','فِي قُلُوبِهِم مَّرَضٞ فَزَادَهُمُ ٱللَّهُ مَرَضٗاۖ وَلَهُمۡ عَذَابٌ أَلِيمُۢ بِمَا كَانُواْ يَكۡذِبُونَ','في قلوبهم مرض فزادهم الله مرضا ولهم عذاب أليم بما كانوا يكذبون','(Dalam hati mereka terdapat penyakit,10) lalu Allah menambah penyakitnya itu; dan mereka mendapat azab yang pedih, karena mereka berdusta'),
(2,'Al-Baqarah',11,'002011','وَإِذَا قِيلَ لَهُمۡ لَا تُفۡسِدُواْ فِي ٱلۡأَرۡضِ قَالُوٓاْ إِنَّمَا نَحۡنُ مُصۡلِحُونَ','وإذا قيل لهم لا تفسدوا في الأرض قالوا إنما نحن مصلحون','(Dan apabila dikatakan kepada mereka, "Janganlah berbuat kerusakan di bumi!"11) Mereka menjawab, "Sesungguhnya kami justru orang-orang yang melakukan perbaikan'),
(2,'Al-Baqarah',12,'002012','أَلَآ إِنَّهُمۡ هُمُ ٱلۡمُفۡسِدُونَ وَلَٰكِن لَّا يَشۡعُرُونَ','ألا إنهم هم المفسدون ولكن لا يشعرون','Ingatlah, sesungguhnya merekalah yang berbuat kerusakan, tetapi mereka tidak menyadari'),
(2,'Al-Baqarah',13,'002013','وَإِذَا قِيلَ لَهُمۡ ءَامِنُواْ كَمَآ ءَامَنَ ٱلنَّاسُ قَالُوٓاْ أَنُؤۡمِنُ كَمَآ ءَامَنَ ٱلسُّفَهَآءُۗ أَلَآ إِنَّهُمۡ هُمُ ٱلسُّفَهَآءُ وَلَٰكِن لَّا يَعۡلَمُونَ','وإذا قيل لهم ءامنوا كما ءامن الناس قالوا أنؤمن كما ءامن السفهاء ألا إنهم هم السفهاء ولكن لا يعلمون','Dan apabila dikatakan kepada mereka, "Berimanlah kamu sebagaimana orang lain yang telah beriman!" Mereka menjawab, "Apakah kami akan beriman seperti orang-orang yang kurang akal itu beriman?" Ingatlah, sesungguhnya mereka itulah orang-orang yang kurang akal, tetapi mereka tidak tahu'),
(2,'Al-Baqarah',14,'002014','وَإِذَا لَقُواْ ٱلَّذِينَ ءَامَنُواْ قَالُوٓاْ ءَامَنَّا وَإِذَا خَلَوۡاْ إِلَىٰ شَيَٰطِينِهِمۡ قَالُوٓاْ إِنَّا مَعَكُمۡ إِنَّمَا نَحۡنُ مُسۡتَهۡزِءُونَ','وإذا لقوا الذين ءامنوا قالوا ءامنا وإذا خلوا إلى شيطينهم قالوا إنا معكم إنما نحن مستهزءون','Dan apabila mereka berjumpa dengan orang yang beriman, mereka berkata, "Kami telah beriman." Tetapi apabila mereka kembali kepada setan-setan (para pemimpin) mereka, mereka berkata, "Sesungguhnya kami bersama kamu, kami hanya berolok-olok'),
(2,'Al-Baqarah',15,'002015','ٱللَّهُ يَسۡتَهۡزِئُ بِهِمۡ وَيَمُدُّهُمۡ فِي طُغۡيَٰنِهِمۡ يَعۡمَهُونَ','الله يستهزئ بهم ويمدهم في طغينهم يعمهون','Allah akan memperolok-olokkan mereka dan membiarkan mereka terombang-ambing dalam kesesatan'),
(2,'Al-Baqarah',16,'002016','أُوْلَـٰٓئِكَ ٱلَّذِينَ ٱشۡتَرَوُاْ ٱلضَّلَٰلَةَ بِٱلۡهُدَىٰ فَمَا رَبِحَت تِّجَٰرَتُهُمۡ وَمَا كَانُواْ مُهۡتَدِينَ','أولئك الذين اشتروا الضللة بالهدى فما ربحت تجرتهم وما كانوا مهتدين','Mereka itulah yang membeli kesesatan dengan petunjuk. Maka perdagangan mereka itu tidak beruntung dan mereka tidak mendapat petunjuk');

INSERT INTO surah_header VALUES
(1,1,250),
(2,2,250);

INSERT INTO ayah_marker VALUES
(1,1,1,1,286,400),
(2,1,2,1,364,510),
(3,1,3,1,625,620),
(4,1,4,1,286,620),
(5,1,5,1,312,730),
(6,1,6,1,390,840),
(7,1,7,1,260,1060),
(8,2,1,2,803,510),
(9,2,2,2,800,620),
(10,2,3,2,401,730),
(11,2,4,2,414,950),
(12,2,5,2,260,1060),
(13,2,6,3,786,307),
(14,2,7,3,425,414),
(15,2,8,3,150,521),
(16,2,9,3,834,735),
(17,2,10,3,473,842),
(18,2,11,3,304,949),
(19,2,12,3,519,1056),
(20,2,13,3,351,1270),
(21,2,14,3,375,1484),
(22,2,15,3,505,1591),
(23,2,16,3,80,1698);

INSERT INTO index_category VALUES
(1,0,0,'Akhirat','001004,002004,002007,002010',4),
(2,0,0,'Al-Qur''an',NULL,2),
(3,0,0,'Iman',NULL,10),
(4,0,0,'Manusia',NULL,3),
(5,1,2,'Huruf-huruf di awal surah','002001',1),
(6,1,2,'Kitab yang tidak diragukan','002002',1),
(7,1,3,'Allah Yang Maha Pengasih','001001,001003',2),
(8,1,3,'Allah Tuhan seluruh alam','001002',1),
(9,1,3,'Allah Pemilik Hari Pembalasan','001004',1),
(10,1,3,'Menyembah hanya kepada Allah','001005',1),
(11,1,3,'Memohon jalan yang lurus','001006,001007',2),
(12,1,3,'Iman kepada yang gaib','002003',1),
(13,1,3,'Mendirikan salat','002003',1),
(14,1,3,'Menginfakkan rezeki','002003',1),
(15,1,3,'Iman kepada kitab-kitab','002004',1),
(16,1,3,'Orang yang beruntung','002005',1),
(17,1,4,'Orang bertakwa','001005,001006,001007,002002,002003,002004,002005',7),
(18,1,4,'Orang kafir','002006,002007',2),
(19,1,4,'Orang munafik','002008,002009,002010,002011,002012,002013,002014,002015,002016',9);
COMMIT;
