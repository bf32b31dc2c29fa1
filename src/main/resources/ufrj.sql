-- Esquema e dados de exemplo do banco ufrj, na sintaxe do SQL Server.

create table D_UNIVERSIDADE (Chave_Universidade int primary key, Nome varchar(100), Sigla varchar(20), Abrev varchar(20));
create table F_PESSOA (Chave_Curriculo int primary key, Nome varchar(100), Nome_Citacoes varchar(100), Link_Foto varchar(200),
    Numproducao int, Numorientacao int, Numparticipacao int, Sexo char(1));
create table PONTE_UNIVERSIDADE (Chave_Curriculo int, Chave_Universidade int);

create table D_PRODUCAO_BIBLIOGRAFICA (Chave_Producao_Bibliografica int primary key, Ano int);
create table PONTE_PRODUCAO_BIBLIOGRAFICA (Chave_Ponte bigint identity(1,1) primary key, Chave_Curriculo int, Chave_Producao_Bibliografica int);
create table D_PRODUCAO_TECNICA (Chave_Producao_Tecnica int primary key, Ano int);
create table PONTE_PRODUCAO_TECNICA (Chave_Ponte bigint identity(1,1) primary key, Chave_Curriculo int, Chave_Producao_Tecnica int);
create table D_PROJETOS (Chave_Projeto int primary key, Anoinicio int, Anofim int);
create table PONTE_PROJETOS (Chave_Ponte bigint identity(1,1) primary key, Chave_Curriculo int, Chave_Projeto int);
create table D_ORIENTACAO_CONCLUIDA (Chave_Orientacao_Concluida int primary key, Ano int);
create table PONTE_ORIENTACAO_CONCLUIDA (Chave_Ponte bigint identity(1,1) primary key, Chave_Curriculo int, Chave_Orientacao_Concluida int);

create table katz (id int identity(1,1) primary key, pesquisador1 int, pesquisador2 int, medidaKatz float, ano int);
create table katzProducaoBibliografica (id int identity(1,1) primary key, pesquisador1 int, pesquisador2 int, medidaKatz float, ano int);
create table katzProducaoTecnica (id int identity(1,1) primary key, pesquisador1 int, pesquisador2 int, medidaKatz float, ano int);
create table katzProjeto (id int identity(1,1) primary key, pesquisador1 int, pesquisador2 int, medidaKatz float, ano int);
create table katzOrientacaoConcluida (id int identity(1,1) primary key, pesquisador1 int, pesquisador2 int, medidaKatz float, ano int);

create table katzComPeso (id int identity(1,1) primary key, pesquisador1 int, pesquisador2 int, medidaKatz float, ano int,
    grauPesq1 int, grauPesq2 int, vizinhosComuns int, medidaKatzComposta float, tamanhoCaminho int, saoVizinhos varchar(3));
create table katzProducaoBibliograficaComPeso (id int identity(1,1) primary key, pesquisador1 int, pesquisador2 int, medidaKatz float, ano int,
    grauPesq1 int, grauPesq2 int, vizinhosComuns int, medidaKatzComposta float, tamanhoCaminho int, saoVizinhos varchar(3));
create table katzProducaoTecnicaComPeso (id int identity(1,1) primary key, pesquisador1 int, pesquisador2 int, medidaKatz float, ano int,
    grauPesq1 int, grauPesq2 int, vizinhosComuns int, medidaKatzComposta float, tamanhoCaminho int, saoVizinhos varchar(3));
create table katzProjetoComPeso (id int identity(1,1) primary key, pesquisador1 int, pesquisador2 int, medidaKatz float, ano int,
    grauPesq1 int, grauPesq2 int, vizinhosComuns int, medidaKatzComposta float, tamanhoCaminho int, saoVizinhos varchar(3));
create table katzOrientacaoConcluidaComPeso (id int identity(1,1) primary key, pesquisador1 int, pesquisador2 int, medidaKatz float, ano int,
    grauPesq1 int, grauPesq2 int, vizinhosComuns int, medidaKatzComposta float, tamanhoCaminho int, saoVizinhos varchar(3));

create table caminhosKatz (id int identity(1,1) primary key, caminho varchar(200), tamanho_caminho int, id_katz_fk int);
create table caminhosKatzComPeso (id int identity(1,1) primary key, caminho varchar(200), tamanho_caminho int, id_katzComPeso_fk int);

-- pares de pesquisadores distintos que dividem uma producao, com o ano dela (de um projeto, o de inicio)
create view VIZINHOS_COMUNS_BIBLIOGRAFIA as
select d.Ano ano, p1.Chave_Curriculo pesquisador1, p2.Chave_Curriculo pesquisador2
  from PONTE_PRODUCAO_BIBLIOGRAFICA p1, PONTE_PRODUCAO_BIBLIOGRAFICA p2, D_PRODUCAO_BIBLIOGRAFICA d
 where p1.Chave_Producao_Bibliografica = p2.Chave_Producao_Bibliografica
   and d.Chave_Producao_Bibliografica = p1.Chave_Producao_Bibliografica
   and p1.Chave_Curriculo <> p2.Chave_Curriculo;
create view VIZINHOS_COMUNS_PRODUCAO_TECNICA as
select d.Ano ano, p1.Chave_Curriculo pesquisador1, p2.Chave_Curriculo pesquisador2
  from PONTE_PRODUCAO_TECNICA p1, PONTE_PRODUCAO_TECNICA p2, D_PRODUCAO_TECNICA d
 where p1.Chave_Producao_Tecnica = p2.Chave_Producao_Tecnica
   and d.Chave_Producao_Tecnica = p1.Chave_Producao_Tecnica
   and p1.Chave_Curriculo <> p2.Chave_Curriculo;
create view VIZINHOS_COMUNS_PROJETO as
select d.Anoinicio ano, p1.Chave_Curriculo pesquisador1, p2.Chave_Curriculo pesquisador2
  from PONTE_PROJETOS p1, PONTE_PROJETOS p2, D_PROJETOS d
 where p1.Chave_Projeto = p2.Chave_Projeto
   and d.Chave_Projeto = p1.Chave_Projeto
   and p1.Chave_Curriculo <> p2.Chave_Curriculo;
create view VIZINHOS_COMUNS_ORIENTACAO_CONCLUIDA as
select d.Ano ano, p1.Chave_Curriculo pesquisador1, p2.Chave_Curriculo pesquisador2
  from PONTE_ORIENTACAO_CONCLUIDA p1, PONTE_ORIENTACAO_CONCLUIDA p2, D_ORIENTACAO_CONCLUIDA d
 where p1.Chave_Orientacao_Concluida = p2.Chave_Orientacao_Concluida
   and d.Chave_Orientacao_Concluida = p1.Chave_Orientacao_Concluida
   and p1.Chave_Curriculo <> p2.Chave_Curriculo;

insert into D_UNIVERSIDADE (Chave_Universidade, Nome, Sigla, Abrev) values
    (1, 'Universidade Federal do Rio de Janeiro', 'UFRJ', 'UFRJ'),
    (2, 'Pontifícia Universidade Católica do Rio de Janeiro', 'PUC-RJ', 'PUC'),
    (3, 'Universidade Federal de Minas Gerais', 'UFMG', 'UFMG'),
    (4, 'Universidade Federal de Pernambuco', 'UFPE', 'UFPE'),
    (5, 'Universidade Federal do Rio Grande do Sul', 'UFRGS', 'UFRGS'),
    (6, 'Universidade de São Paulo', 'USP', 'USP');

-- 46 nao tem relacionamento; 1000 nao esta entre os pesquisadores da rede (Utilitaria.idPessoas)
insert into F_PESSOA (Chave_Curriculo, Nome, Nome_Citacoes, Link_Foto, Numproducao, Numorientacao, Numparticipacao, Sexo) values
    (33, 'Ana Beatriz Souza', 'SOUZA, A. B.', 'fotos/33.jpg', 40, 12, 8, 'F'),
    (34, 'Bruno Carvalho Lima', 'LIMA, B. C.', 'fotos/34.jpg', 25, 5, 3, 'M'),
    (35, 'Carla Mendes Rocha', 'ROCHA, C. M.', 'fotos/35.jpg', 18, 9, 6, 'F'),
    (36, 'Daniel Teixeira Alves', 'ALVES, D. T.', 'fotos/36.jpg', 31, 14, 2, 'M'),
    (37, 'Eduarda Nunes Pires', 'PIRES, E. N.', 'fotos/37.jpg', 12, 2, 7, 'F'),
    (38, 'Fernando Gomes Viana', 'VIANA, F. G.', 'fotos/38.jpg', 55, 20, 10, 'M'),
    (39, 'Gabriela Ramos Torres', 'TORRES, G. R.', 'fotos/39.jpg', 9, 1, 4, 'F'),
    (41, 'Heitor Barbosa Cunha', 'CUNHA, H. B.', 'fotos/41.jpg', 22, 7, 5, 'M'),
    (43, 'Isabela Moraes Dantas', 'DANTAS, I. M.', 'fotos/43.jpg', 15, 3, 9, 'F'),
    (44, 'João Pedro Farias', 'FARIAS, J. P.', 'fotos/44.jpg', 28, 11, 1, 'M'),
    (45, 'Karina Lopes Queiroz', 'QUEIROZ, K. L.', 'fotos/45.jpg', 36, 16, 12, 'F'),
    (46, 'Leonardo Prado Siqueira', 'SIQUEIRA, L. P.', 'fotos/46.jpg', 5, 0, 0, 'M'),
    (1000, 'Marcelo Otávio Nery', 'NERY, M. O.', 'fotos/1000.jpg', 60, 30, 15, 'M');

insert into PONTE_UNIVERSIDADE (Chave_Curriculo, Chave_Universidade) values
    (33, 1), (34, 1), (35, 2), (36, 2), (37, 3), (38, 3), (39, 4), (41, 4), (43, 5), (44, 5), (45, 1), (46, 3), (1000, 6);

insert into D_PRODUCAO_BIBLIOGRAFICA (Chave_Producao_Bibliografica, Ano) values
    (1, 2001), (2, 2002), (3, 2002), (4, 2005), (5, 2008), (6, 2008), (7, 2009), (8, 2009), (9, 2009), (10, 2009),
    (11, 2010), (12, 2009), (13, 2008), (14, 2009), (15, 2008), (16, 2002);
insert into PONTE_PRODUCAO_BIBLIOGRAFICA (Chave_Curriculo, Chave_Producao_Bibliografica) values
    (33, 1), (34, 1), (33, 2), (34, 2), (35, 2), (35, 3), (36, 3), (33, 4), (1000, 4), (33, 5), (35, 5), (34, 6), (37, 6),
    (33, 7), (34, 7), (37, 8), (38, 8), (35, 9), (39, 9), (38, 10), (39, 10), (43, 11), (44, 11), (45, 12), (37, 12),
    (35, 13), (45, 13), (38, 14), (45, 14), (44, 15), (45, 15), (34, 16), (36, 16);

insert into D_PRODUCAO_TECNICA (Chave_Producao_Tecnica, Ano) values (1, 2002), (2, 2008), (3, 2009), (4, 2006);
insert into PONTE_PRODUCAO_TECNICA (Chave_Curriculo, Chave_Producao_Tecnica) values
    (36, 1), (37, 1), (39, 2), (41, 2), (41, 3), (43, 3), (44, 4), (45, 4);

-- o projeto 4 nao tem ano de fim
insert into D_PROJETOS (Chave_Projeto, Anoinicio, Anofim) values (1, 2001, 2003), (2, 2007, 2009), (3, 2009, 2010), (4, 2008, 0);
insert into PONTE_PROJETOS (Chave_Curriculo, Chave_Projeto) values
    (33, 1), (36, 1), (37, 2), (45, 2), (34, 3), (41, 3), (45, 3), (43, 4), (44, 4);

insert into D_ORIENTACAO_CONCLUIDA (Chave_Orientacao_Concluida, Ano) values (1, 2002), (2, 2008), (3, 2009), (4, 2004);
insert into PONTE_ORIENTACAO_CONCLUIDA (Chave_Curriculo, Chave_Orientacao_Concluida) values
    (34, 1), (36, 1), (45, 2), (33, 2), (36, 3), (38, 3), (39, 4), (44, 4);

-- medidas de Katz de anos anteriores a 2003 (e uma de 2009), e as medidas com peso que lhes correspondem
insert into katz (pesquisador1, pesquisador2, medidaKatz, ano) values
    (33, 34, 1.0, 2001), (33, 34, 2.5, 2002), (33, 36, 0.75, 2002), (35, 36, 0.5, 2002), (34, 35, 0.0, 2002), (33, 35, 1.2, 2009);
insert into katzComPeso (pesquisador1, pesquisador2, medidaKatz, ano, grauPesq1, grauPesq2, vizinhosComuns,
    medidaKatzComposta, tamanhoCaminho, saoVizinhos) values
    (33, 34, 0.5, 2001, 1, 1, 0, 0.25, 1, 'SIM'),
    (33, 34, 0.8, 2002, 2, 2, 1, 0.2, 1, 'SIM'),
    (33, 36, 0.25, 2002, 2, 1, 1, 0.083, 2, 'NÃO'),
    (35, 36, 0.5, 2002, 2, 2, 1, 0.125, 1, 'SIM');

-- medidas de Katz com peso de 2009, caminhos de tamanho 5: as que ServicosHandlerImpl.cargaKatz calcula sobre estes dados
insert into katzComPeso (pesquisador1, pesquisador2, medidaKatz, ano, grauPesq1, grauPesq2, vizinhosComuns,
    medidaKatzComposta, tamanhoCaminho, saoVizinhos) values
    (33, 34, 0.1842413985415516, 2009, 4, 6, 3, 0.02303017481769395, 5, 'SIM'),
    (33, 35, 0.0, 2009, 0, 0, 0, 0.0, 5, 'NÃO'),
    (33, 36, 0.00503012648261504, 2009, 4, 5, 2, 6.2876581032688E-4, 5, 'SIM'),
    (33, 37, 0.03018075889569024, 2009, 4, 4, 3, 0.00503012648261504, 5, 'NÃO'),
    (33, 38, 0.01509037944784512, 2009, 4, 4, 2, 0.0021557684925493027, 5, 'NÃO'),
    (33, 39, 0.00503012648261504, 2009, 4, 4, 1, 6.2876581032688E-4, 5, 'NÃO'),
    (33, 41, 0.1381810489061637, 2009, 4, 4, 2, 0.019740149843737672, 5, 'NÃO'),
    (33, 43, 0.06909052445308185, 2009, 4, 2, 0, 0.009870074921868836, 5, 'NÃO'),
    (33, 44, 0.0, 2009, 0, 0, 0, 0.0, 5, 'NÃO'),
    (33, 45, 0.1381810489061637, 2009, 4, 7, 2, 0.01381810489061637, 5, 'SIM'),
    (33, 46, 0.0, 2009, 0, 0, 0, 0.0, 5, 'NÃO'),
    (34, 35, 0.00503012648261504, 2009, 6, 5, 3, 5.589029425127822E-4, 5, 'SIM'),
    (34, 36, 0.01509037944784512, 2009, 6, 5, 3, 0.0016767088275383467, 5, 'SIM'),
    (34, 37, 0.06036151779138048, 2009, 6, 4, 2, 0.006706835310153387, 5, 'SIM'),
    (34, 38, 0.03018075889569024, 2009, 6, 4, 3, 0.00377259486196128, 5, 'NÃO'),
    (34, 39, 0.01509037944784512, 2009, 6, 4, 2, 0.0016767088275383467, 5, 'NÃO'),
    (34, 41, 0.7328120595312582, 2009, 6, 4, 1, 0.07328120595312582, 5, 'SIM'),
    (34, 43, 0.1381810489061637, 2009, 6, 2, 1, 0.017272631113270463, 5, 'NÃO'),
    (34, 44, 0.0, 2009, 0, 0, 0, 0.0, 5, 'NÃO'),
    (34, 45, 0.6984361785937743, 2009, 6, 7, 4, 0.06984361785937743, 5, 'SIM'),
    (34, 46, 0.0, 2009, 0, 0, 0, 0.0, 5, 'NÃO'),
    (35, 36, 0.0460603496353879, 2009, 5, 5, 2, 0.005117816626154212, 5, 'SIM'),
    (35, 37, 0.0460603496353879, 2009, 5, 4, 3, 0.006580049947912558, 5, 'NÃO'),
    (35, 38, 0.0921206992707758, 2009, 5, 4, 3, 0.013160099895825115, 5, 'NÃO'),
    (35, 39, 0.4342413985415515, 2009, 5, 4, 0, 0.04342413985415515, 5, 'SIM'),
    (35, 41, 0.00503012648261504, 2009, 5, 4, 3, 7.185894975164344E-4, 5, 'NÃO'),
    (35, 43, 0.0, 2009, 0, 0, 0, 0.0, 5, 'NÃO'),
    (35, 44, 0.0, 2009, 0, 0, 0, 0.0, 5, 'NÃO'),
    (35, 45, 0.01006025296523008, 2009, 5, 7, 2, 9.145684513845527E-4, 5, 'SIM'),
    (35, 46, 0.0, 2009, 0, 0, 0, 0.0, 5, 'NÃO'),
    (36, 37, 0.0921206992707758, 2009, 5, 4, 2, 0.011515087408846976, 5, 'SIM'),
    (36, 38, 0.25000000000000006, 2009, 5, 4, 1, 0.027777777777777783, 5, 'SIM'),
    (36, 39, 0.0921206992707758, 2009, 5, 4, 2, 0.011515087408846976, 5, 'NÃO'),
    (36, 41, 0.01509037944784512, 2009, 5, 4, 1, 0.0016767088275383467, 5, 'NÃO'),
    (36, 43, 0.00503012648261504, 2009, 5, 2, 0, 6.2876581032688E-4, 5, 'NÃO'),
    (36, 44, 0.0, 2009, 0, 0, 0, 0.0, 5, 'NÃO'),
    (36, 45, 0.02012050593046016, 2009, 5, 7, 5, 0.00251506324130752, 5, 'NÃO'),
    (36, 46, 0.0, 2009, 0, 0, 0, 0.0, 5, 'NÃO'),
    (37, 38, 0.1842413985415516, 2009, 4, 4, 2, 0.02632019979165023, 5, 'SIM'),
    (37, 39, 0.0921206992707758, 2009, 4, 4, 1, 0.011515087408846976, 5, 'NÃO'),
    (37, 41, 0.06036151779138048, 2009, 4, 4, 2, 0.008623073970197211, 5, 'NÃO'),
    (37, 43, 0.03018075889569024, 2009, 4, 2, 0, 0.0043115369850986055, 5, 'NÃO'),
    (37, 44, 0.0, 2009, 0, 0, 0, 0.0, 5, 'NÃO'),
    (37, 45, 0.08048202372184064, 2009, 4, 7, 2, 0.008048202372184064, 5, 'SIM'),
    (37, 46, 0.0, 2009, 0, 0, 0, 0.0, 5, 'NÃO'),
    (38, 39, 0.1842413985415516, 2009, 4, 4, 0, 0.020471266504616847, 5, 'SIM'),
    (38, 41, 0.03018075889569024, 2009, 4, 4, 2, 0.0043115369850986055, 5, 'NÃO'),
    (38, 43, 0.01509037944784512, 2009, 4, 2, 0, 0.0021557684925493027, 5, 'NÃO'),
    (38, 44, 0.0, 2009, 0, 0, 0, 0.0, 5, 'NÃO'),
    (38, 45, 0.04024101186092032, 2009, 4, 7, 1, 0.003658273805538211, 5, 'SIM'),
    (38, 46, 0.0, 2009, 0, 0, 0, 0.0, 5, 'NÃO'),
    (39, 41, 0.01509037944784512, 2009, 4, 4, 0, 0.0016767088275383467, 5, 'SIM'),
    (39, 43, 0.00503012648261504, 2009, 4, 2, 2, 0.001006025296523008, 5, 'NÃO'),
    (39, 44, 0.0, 2009, 0, 0, 0, 0.0, 5, 'NÃO'),
    (39, 45, 0.02012050593046016, 2009, 4, 7, 4, 0.00251506324130752, 5, 'NÃO'),
    (39, 46, 0.0, 2009, 0, 0, 0, 0.0, 5, 'NÃO'),
    (41, 43, 0.1842413985415516, 2009, 4, 2, 0, 0.02632019979165023, 5, 'SIM'),
    (41, 44, 0.0, 2009, 0, 0, 0, 0.0, 5, 'NÃO'),
    (41, 45, 0.6984361785937743, 2009, 4, 7, 1, 0.06349419805397948, 5, 'SIM'),
    (41, 46, 0.0, 2009, 0, 0, 0, 0.0, 5, 'NÃO'),
    (43, 44, 0.0, 2009, 0, 0, 0, 0.0, 5, 'NÃO'),
    (43, 45, 0.1381810489061637, 2009, 2, 7, 2, 0.017272631113270463, 5, 'NÃO'),
    (43, 46, 0.0, 2009, 0, 0, 0, 0.0, 5, 'NÃO'),
    (44, 45, 0.0, 2009, 0, 0, 0, 0.0, 5, 'NÃO'),
    (44, 46, 0.0, 2009, 0, 0, 0, 0.0, 5, 'NÃO'),
    (45, 46, 0.0, 2009, 0, 0, 0, 0.0, 5, 'NÃO');
